package R;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** Futures library stand-in: future helpers. */
public final class f_2 {
  /** Completes the completer as the input completes; no cancellation goes back. */
  public static void e(boolean propagateCancel, ListenableFuture input, f0.i_2 completer, Executor executor) {
    input.addListener(() -> {
      try {
        completer.complete(input.get());
      } catch (ExecutionException e) {
        completer.completeExceptionally(e.getCause());
      } catch (Exception e) {
        completer.cancel(false);
      }
    }, executor);
  }
}
