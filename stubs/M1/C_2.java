package M1;

import android.graphics.Bitmap;

/** Camera library stand-in: bitmap copy. */
public final class C_2 {
  public static Bitmap a(Bitmap bitmap) {
    return bitmap.copy(Bitmap.Config.ARGB_8888, false);
  }
}
