package w3;

import java.util.concurrent.Executor;

/** Coroutine library stand-in: launch. */
public final class y_2 {
  public static void s(Executor scope, Object context, Runnable block, int mask) {
    scope.execute(block);
  }
}
