/*
 * Owns the USB serial state that the channel handler, a single-thread executor and the permission
 * broadcast all share: the open connection with its OUT endpoint, and one connect request waiting
 * for permission. The constructor registers this object for the non-exported permission broadcast
 * and then wires the channel under kind 23. When the broadcast arrives, it either queues a connect
 * for the remembered port and baud or fails the waiting reply, and in both cases it forgets the
 * request.
 */
package app.channels;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbManager;
import app.plugins.DispatchHandler;
import io.flutter.plugin.common.MethodChannel;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The USB serial channel, and the receiver of its permission broadcast. */
public final class UsbSerialPlugin extends BroadcastReceiver {
  public final Context context;
  /**
   * A single thread runs the connect and write tasks one at a time, in the order they were
   * submitted, away from the main thread.
   */
  public final Executor executor = Executors.newSingleThreadExecutor();
  public UsbDeviceConnection connection;
  public UsbEndpoint outEndpoint;
  /**
   * This is non-null while a connect waits for permission. During that time a second connect is
   * answered usb_busy.
   */
  public MethodChannel.Result pendingPermissionResult;
  public String pendingPortName;
  public int pendingBaudRate;

  public UsbSerialPlugin(Context context, MethodChannel channel) {
    this.context = context;
    context.registerReceiver(this, new IntentFilter(DispatchHandler.USB_PERMISSION), Context.RECEIVER_NOT_EXPORTED);
    channel.setMethodCallHandler(new DispatchHandler(23, this));
  }

  public UsbManager getUsbManager() {
    return (UsbManager) context.getSystemService(Context.USB_SERVICE);
  }

  /** A listPorts entry names its device before " - ". */
  public UsbDevice findDevice(String portName) {
    // A port name like "/dev/bus/usb/001/002 - USB Serial Device - VID:2341 PID:0043" looks up
    // "/dev/bus/usb/001/002". A name with no " - " is used whole, and a name with no matching
    // device gives null.
    return getUsbManager().getDeviceList().get(portName.split(" - ")[0]);
  }

  /** Granted connects the waiting request; denied answers it. */
  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
      // The task captures the pending port, baud and reply now, before they are cleared below, and
      // runs later on the executor.
      executor.execute(new UsbConnectTask(this, findDevice(pendingPortName), pendingBaudRate, pendingPermissionResult));
    } else {
      pendingPermissionResult.error("usb_permission_denied", null, null);
    }
    // The request is cleared in both cases so that a new connect is accepted again.
    pendingPermissionResult = null;
    pendingPortName = null;
    pendingBaudRate = 0;
  }
}
