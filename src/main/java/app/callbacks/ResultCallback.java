/*
 * Answers the target's method call with a null success whenever it is run; the kind is never read.
 */
package app.callbacks;

import io.flutter.plugin.common.MethodChannel;

/** Kind 5, the one used: replies success to a method call. */
public record ResultCallback(int kind, Object target) implements Runnable {
  @Override
  public void run() {
    ((MethodChannel.Result) target).success(null);
  }
}
