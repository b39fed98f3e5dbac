package app.callbacks;

import java.util.concurrent.CancellationException;

/** Kind 10 completes a completer as a job ends; the default applies a function. */
public record FunctionAdapter(int kind, Object target) implements n3.l_2 {
  @Override
  public Object h(Object value) {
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
        return ((n3.l_2) target).h(value);
    }
  }
}
