package r;

import java.util.concurrent.Executor;

/** Camera library stand-in: camera presence and its data. */
public final class F_2 {
  public final Executor g;
  public final Object data;

  public F_2(Executor g, Object data) {
    this.g = g;
    this.data = data;
  }
}
