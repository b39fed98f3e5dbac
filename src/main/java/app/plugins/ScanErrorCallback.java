package app.plugins;

/** Receives the message of a scan that failed. */
public interface ScanErrorCallback {
  void h(String message);
}
