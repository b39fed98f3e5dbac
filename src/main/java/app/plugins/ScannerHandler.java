/*
 * Answers the scanner channel. start replaces the current session with one built from the call's
 * arguments and binds it to the shared surface producer. analyzeImage decodes an image file and
 * scans it once with a separate scanner, and that scanner's task listeners answer the call. The
 * scanner field always points at the session from the latest start.
 */
package app.plugins;

import android.graphics.BitmapFactory;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.common.InputImage;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.TextureRegistry;
import java.util.List;
import kotlin.jvm.functions.Function1;

/** The scanner channel. */
public final class ScannerHandler implements MethodChannel.MethodCallHandler {
  public ScannerSession scanner;
  final TextureRegistry.SurfaceProducer producer;
  private final MethodChannel channel;

  public ScannerHandler(TextureRegistry.SurfaceProducer producer, MethodChannel channel) {
    this.producer = producer;
    this.channel = channel;
    channel.setMethodCallHandler(this);
  }

  @Override
  public void onMethodCall(MethodCall call, MethodChannel.Result result) {
    switch (call.method) {
      case "start":
        scanner = new ScannerSession(call, channel);
        scanner.start(this, producer);
        // Success is sent as soon as start returns; it does not wait for any camera frame.
        result.success(null);
        return;

      case "analyzeImage":
        BarcodeScanner stillScanner = new BarcodeScanner(null);
        // Rotation 0 scans the decoded bitmap as it is stored. decodeFile returns null for a
        // missing or unreadable file.
        Task<Object> task = stillScanner.process(
            InputImage.fromBitmap(BitmapFactory.decodeFile(call.argument("path")), 0));
        // The found barcodes go back in the same map form the camera path uses, but an empty list
        // is still sent here as the answer.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new DispatchHandler(0, (SuccessCallback) barcodes ->
            result.success(BarcodeSuccessHandler.forDart((List) barcodes))));
        // The failure listener receives the message as its argument and answers analyze_failed
        // with it as the error message.
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, new DispatchHandler(0, (Function1) message -> {
          result.error("analyze_failed", (String) message, null);
          return null;
        }));
        // All three listeners run on the main thread, so the Result is always answered there.
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new DispatchHandler(0, stillScanner));
        return;

      default:
        // Any other method name is answered notImplemented.
        result.notImplemented();
    }
  }
}
