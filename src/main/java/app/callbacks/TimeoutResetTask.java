/*
 * Clears the session's scannerTimeout flag when run. The flag is volatile, so this write is seen
 * by whichever thread reads it next.
 */
package app.callbacks;

import app.plugins.ScannerSession;

/** Kind 3, the one used: ends the session's detection timeout. */
public record TimeoutResetTask(int kind, Object target) implements Runnable {
  @Override
  public void run() {
    ((ScannerSession) target).scannerTimeout = false;
  }
}
