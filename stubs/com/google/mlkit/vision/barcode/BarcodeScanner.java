package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import java.util.List;

/** Barcode library stand-in: scanner, decoding with ZXing. */
public final class BarcodeScanner {
  public final ZoomSuggestionOptions.ZoomCallback zoomCallback;
  private boolean closed;

  public BarcodeScanner(ZoomSuggestionOptions.ZoomCallback zoomCallback) {
    this.zoomCallback = zoomCallback;
  }

  public Task<Object> process(InputImage image) {
    if (closed) {
      return new Task<>(null, new IllegalStateException("This detector is already closed!"));
    }
    try {
      // Results are ZXing Result objects rather than ML Kit Barcode objects, and this stub never
      // calls zoomCallback.
      return new Task<>(List.of(new GenericMultipleBarcodeReader(new MultiFormatReader())
          .decodeMultiple(new BinaryBitmap(new HybridBinarizer(image.source())))), null);
    } catch (NotFoundException e) {
      return new Task<>(List.of(), null);
    }
  }

  public void close() {
    closed = true;
  }
}
