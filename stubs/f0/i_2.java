package f0;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/** Futures library stand-in: completer, itself the future. */
public final class i_2 extends CompletableFuture<Object> implements ListenableFuture<Object> {
  @Override
  public void addListener(Runnable listener, Executor executor) {
    whenComplete((value, cause) -> executor.execute(listener));
  }
}
