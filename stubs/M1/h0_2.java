package M1;

import android.os.Looper;

/** Camera library stand-in: thread check. */
public final class h0_2 {
  public static void a() {
    if (Looper.myLooper() != Looper.getMainLooper()) {
      throw new IllegalStateException("Not in application's main thread");
    }
  }
}
