package M1;

import android.graphics.Bitmap;
import android.media.Image;
import java.nio.ByteBuffer;

/** Camera library stand-in: frame-to-bitmap conversion, in grey. */
public final class n0 {
  public static Bitmap a(G.x0_2 frame) {
    Image image = frame.W.p();
    Image.Plane plane = image.getPlanes()[0];
    ByteBuffer luminance = plane.getBuffer();
    int width = image.getWidth();
    int height = image.getHeight();
    int[] pixels = new int[width * height];
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        pixels[y * width + x] = 0xff000000 | (luminance.get(y * plane.getRowStride() + x) & 0xff) * 0x010101;
      }
    }
    return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
  }
}
