/*
 * Implemented as a lambda that sends the message to Dart as an error call.
 */
package app.plugins;

/** Receives the message of a scan that failed. */
public interface ScanErrorCallback {
  void onError(String message);
}
