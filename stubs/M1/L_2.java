package M1;

import android.util.Log;

/** Camera library stand-in: logger. */
public final class L_2 {
  public static void a(String tag, String message) {
    Log.d(tag, message);
  }

  public static void k(String tag, String message) {
    Log.w(tag, message);
  }

  public static boolean f() {
    return Log.isLoggable("CameraX", Log.ERROR);
  }
}
