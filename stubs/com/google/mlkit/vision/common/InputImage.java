package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.media.Image;
import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import java.nio.ByteBuffer;

/** Barcode library stand-in: input image, for ZXing (any rotation). */
public record InputImage(LuminanceSource source) {
  /**
   * Both factories ignore the rotation argument, unlike ML Kit's InputImage, which keeps it and
   * uses it in detection.
   */
  public static InputImage fromBitmap(Bitmap bitmap, int rotation) {
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    int[] pixels = new int[width * height];
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
    return new InputImage(new RGBLuminanceSource(width, height, pixels));
  }

  public static InputImage fromMediaImage(Image image, int rotation) {
    Image.Plane plane = image.getPlanes()[0];
    ByteBuffer buffer = plane.getBuffer();
    byte[] luminance = new byte[buffer.remaining()];
    buffer.get(luminance);
    return new InputImage(new PlanarYUVLuminanceSource(luminance, plane.getRowStride(), image.getHeight(),
        0, 0, image.getWidth(), image.getHeight(), false));
  }
}
