/*
 * Implemented as lambdas, both for the session's frame results and for the one-shot still-image
 * answer.
 */
package app.plugins;

/** Receives a task's result. */
public interface SuccessCallback {
  void onSuccess(Object value);
}
