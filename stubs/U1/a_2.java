package U1;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** Futures library stand-in: listenable future. */
public interface a_2 extends Future<Object> {
  void a(Runnable listener, Executor executor);
}
