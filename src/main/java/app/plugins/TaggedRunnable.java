/*
 * Runs one of three actions on its two objects, chosen by kind. A kind not listed does nothing.
 */
package app.plugins;

import M.O_2;
import app.channels.UsbSerialPlugin;

/** A task on two objects; {@code kind} selects it. */
public record TaggedRunnable(Object a, Object b, int kind) implements Runnable {
  @Override
  public void run() {
    switch (kind) {
      case 14:
        // A camera was released; the last one completes the deinit.
        O_2 repository = (O_2) a;
        // The removal, the emptiness check and the completion all happen under the lock, so two
        // releases cannot both complete the future.
        synchronized (repository.a) {
          repository.c.remove(b);
          if (repository.c.isEmpty()) {
            repository.e.complete(null);
            repository.d = null;
            repository.e = null;
          }
        }
        return;

      case 7:
        ((f0.i_2) b).complete(null);
        return;

      case 27:
        // Closes the USB connection, then replies.
        UsbSerialPlugin usb = (UsbSerialPlugin) a;
        if (usb.connection != null) {
          usb.connection.close();
        }
        // Both fields are cleared even when no connection was open, so a later write finds no
        // connection. Then b sends the reply.
        usb.connection = null;
        usb.outEndpoint = null;
        ((Runnable) b).run();
    }
  }
}
