package f0;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/** Futures library stand-in: completer, itself the future. */
public final class i_2 extends CompletableFuture<Object> implements U1.a_2 {
  @Override
  public void a(Runnable listener, Executor executor) {
    whenComplete((value, cause) -> executor.execute(listener));
  }
}
