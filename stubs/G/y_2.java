package G;

import java.util.concurrent.Executor;

/** Camera library stand-in: main object. */
public final class y_2 {
  public final w_2 n;
  public final kotlin.Lazy o;
  public final M.O_2 a;
  public final Executor d;

  public y_2(w_2 n, kotlin.Lazy o, M.O_2 a, Executor d) {
    this.n = n;
    this.o = o;
    this.a = a;
    this.d = d;
  }
}
