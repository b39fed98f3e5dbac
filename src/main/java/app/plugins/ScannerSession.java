/*
 * Holds one scanning session: its settings, read once from the start call; its callbacks to Dart;
 * its barcode scanner; and its camera. start must run after the constructor: it creates the
 * scanner and then the camera, giving the camera a frame handler that scans through this session.
 * The success and failure paths both free frames through releaseFrame, so whichever finishes first
 * frees the frame and the other call does nothing.
 */
package app.plugins;

import G.x0_2;
import android.graphics.Bitmap;
import android.media.Image;
import app.detection.ScanSpeed;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.common.InputImage;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.TextureRegistry;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/** A scanning session: its camera, scanner and throttle. */
public final class ScannerSession {
  public final ScanSpeed detectionSpeed;
  public final long detectionTimeout;
  public final boolean useBitmapInput;
  public final SuccessCallback resultCallback;
  public final ScanErrorCallback errorCallback;
  /**
   * Builds the ML Kit input directly from a media image and its rotation in degrees.
   */
  public final Function2<Object, Object, Object> inputImageFactory = (image, rotation) -> InputImage.fromMediaImage((Image) image, (Integer) rotation);
  /**
   * Volatile, so a write from one thread, such as the timeout task's reset, is seen by the others.
   */
  public volatile boolean scannerTimeout;
  public BarcodeScanner barcodeScanner;
  public c0.b_2 camera;

  /** A session as the start call asks for it, reporting on the channel. */
  public ScannerSession(MethodCall start, MethodChannel channel) {
    // A missing speed, or any string other than exactly unrestricted, gives NORMAL.
    detectionSpeed = "unrestricted".equals(start.argument("speed")) ? ScanSpeed.UNRESTRICTED : ScanSpeed.NORMAL;
    // Reading through Number accepts both an Integer such as 250 and a Long. A missing timeout
    // throws a NullPointerException here.
    detectionTimeout = ((Number) start.argument("timeout")).longValue();
    // Boolean.TRUE.equals treats a missing or non-boolean argument as false.
    useBitmapInput = Boolean.TRUE.equals(start.argument("useBitmap"));
    // Both callbacks send on the given channel. With a null channel they fail only when they are
    // called, not when they are built.
    resultCallback = barcodes -> channel.invokeMethod("barcodes", barcodes);
    errorCallback = message -> channel.invokeMethod("error", message);
  }

  /** Builds the barcode scanner, then binds the camera. */
  public void start(ScannerHandler scannerHandler, TextureRegistry.SurfaceProducer producer) {
    barcodeScanner = new BarcodeScanner(new DispatchHandler(0, scannerHandler));
    camera = new c0.b_2(new DispatchHandler(this, producer),
        new DispatchHandler(0, new DispatchHandler(2, this))::scanBarcodes);
  }

  /** Releases a frame once: recycles its bitmap, if any, and closes it. */
  public static void releaseFrame(AtomicBoolean closed, Ref.ObjectRef bitmapRef, x0_2 proxy) {
    // compareAndSet lets only the first caller through, so a frame is never recycled or closed
    // twice, even when both the success and failure paths call this.
    if (closed.compareAndSet(false, true)) {
      // When no bitmap was made for the frame, only the proxy is closed.
      if (bitmapRef.element != null) {
        ((Bitmap) bitmapRef.element).recycle();
      }
      proxy.close();
    }
  }
}
