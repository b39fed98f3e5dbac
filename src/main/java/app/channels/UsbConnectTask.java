/*
 * Runs on the plugin's executor to open one device. It looks through each interface for a bulk OUT
 * endpoint whose interface it can claim, sends the line coding, stores the connection and endpoint
 * on the plugin, and replies success. If no endpoint fits, it closes the connection and replies
 * usb_open_failed.
 */
package app.channels;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import io.flutter.plugin.common.MethodChannel;

/** Opens a CDC ACM serial device and sets its line coding. */
public record UsbConnectTask(UsbSerialPlugin usb, UsbDevice device, int baud, MethodChannel.Result reply) implements Runnable {
  @Override
  public void run() {
    UsbDeviceConnection connection = usb.getUsbManager().openDevice(device);
    // A null connection skips both loops and falls through to the usb_open_failed reply.
    for (int i = 0; connection != null && i < device.getInterfaceCount(); i++) {
      UsbInterface usbInterface = device.getInterface(i);
      for (int j = 0; j < usbInterface.getEndpointCount(); j++) {
        UsbEndpoint endpoint = usbInterface.getEndpoint(j);
        // Because of short-circuiting, claimInterface is tried only for a bulk OUT endpoint. Its
        // true argument forces the claim away from any kernel driver.
        if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && endpoint.getDirection() == UsbConstants.USB_DIR_OUT
            && connection.claimInterface(usbInterface, true)) {
          // SET_LINE_CODING: the baud, 1 stop bit, no parity, 8 data bits.
          byte[] lineCoding = {(byte) baud, (byte) (baud >> 8), (byte) (baud >> 16), (byte) (baud >> 24), 0, 0, 8};
          // This is a class request to interface 0 with a 1000 ms timeout. The baud goes first,
          // least significant byte first; for 9600 (0x2580) the bytes are 0x80, 0x25, 0, 0.
          connection.controlTransfer(0x21, 0x20, 0, 0, lineCoding, lineCoding.length, 1000);
          // Both fields are set before the reply, so a write sent after a successful connect finds
          // them in place.
          usb.connection = connection;
          usb.outEndpoint = endpoint;
          reply.success(null);
          return;
        }
      }
    }
    if (connection != null) {
      connection.close();
    }
    reply.error("usb_open_failed", null, null);
  }
}
