/*
 * Receives the barcodes found in one camera frame, turns each into a map of its text and format
 * name, and sends the list to the session's result callback.
 */
package app.plugins;

import G.x0_2;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.Result;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Ref;

/** Hands a frame's barcodes to the session's result callback. */
public record BarcodeSuccessHandler(ScannerSession session, x0_2 proxy, InputImage inputImage, AtomicBoolean closed, Ref.ObjectRef bitmapRef) {
  public void onSuccess(Object barcodes) {
    List<?> found = forDart((List<Result>) barcodes);
    // An empty list sends nothing, so Dart hears only about frames that contain codes.
    if (!found.isEmpty()) {
      session.resultCallback.onSuccess(found);
    }
  }

  static List<?> forDart(List<Result> barcodes) {
    // A QR code holding hello becomes {rawValue: hello, format: QR_CODE}. Map.of throws on a null
    // text.
    return barcodes.stream().map(barcode -> Map.of("rawValue", barcode.getText(), "format", barcode.getBarcodeFormat().name())).toList();
  }
}
