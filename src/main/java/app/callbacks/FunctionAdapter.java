/*
 * Adapts a one-argument function by kind. Kind 10 treats the argument as the way a job ended and
 * settles a completer from it: null completes it with null, a CancellationException cancels it,
 * and any other throwable fails it. Every other kind passes the value to the target function and
 * returns that function's result.
 */
package app.callbacks;

import java.util.concurrent.CancellationException;
import kotlin.jvm.functions.Function1;

/** Kind 10 completes a completer as a job ends; the default applies a function. */
public record FunctionAdapter(int kind, Object target) implements Function1 {
  @Override
  public Object invoke(Object value) {
    switch (kind) {
      case 10:
        f0.i_2 completer = (f0.i_2) target;
        if (value == null) {
          completer.complete(null);
        } else if (value instanceof CancellationException) {
          completer.cancel(false);
        } else {
          completer.completeExceptionally((Throwable) value);
        }
        return null;

      default:
        return ((Function1) target).invoke(value);
    }
  }
}
