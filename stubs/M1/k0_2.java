package M1;

import java.util.concurrent.Executor;

/** Camera library stand-in: direct executor. */
public final class k0_2 {
  public static Executor a() {
    return Runnable::run;
  }
}
