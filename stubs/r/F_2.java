package r;

import kotlinx.coroutines.CoroutineScope;

/** Camera library stand-in: camera presence and its data. */
public final class F_2 {
  public final CoroutineScope g;
  public final Object data;

  public F_2(CoroutineScope g, Object data) {
    this.g = g;
    this.data = data;
  }
}
