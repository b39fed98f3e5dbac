package Q;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

/** Task library stand-in: executor on the main looper. */
public final class f_2 implements Executor {
  @Override
  public void execute(Runnable command) {
    new Handler(Looper.getMainLooper()).post(command);
  }
}
