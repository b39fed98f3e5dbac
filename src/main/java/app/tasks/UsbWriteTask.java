/*
 * Runs on the plugin's executor. It bulk-transfers the whole buffer with a 1000 ms timeout and
 * replies with the number of bytes written, or with usb_write_failed when the transfer returns a
 * negative count.
 */
package app.tasks;

import app.channels.UsbSerialPlugin;
import io.flutter.plugin.common.MethodChannel;

/** Kind 9, the one used: writes the data and replies the count written. */
public record UsbWriteTask(UsbSerialPlugin usb, byte[] data, MethodChannel.Result reply, int kind) implements Runnable {
  @Override
  public void run() {
    int written = usb.connection.bulkTransfer(usb.outEndpoint, data, data.length, 1000);
    if (written < 0) {
      reply.error("usb_write_failed", null, null);
    } else {
      reply.success(written);
    }
  }
}
