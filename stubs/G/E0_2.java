package G;

import android.util.Size;
import android.view.Surface;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

/** Camera library stand-in: surface request. */
public final class E0_2 {
  public final Size b;
  private Runnable end = () -> { };

  public E0_2(Size resolution) {
    b = resolution;
  }

  public void a(Surface surface, Executor executor, Consumer<Surface> resultListener) {
    end = () -> executor.execute(() -> resultListener.accept(surface));
  }

  /** Ends the request: the surface goes back to the listener. */
  public void c() {
    end.run();
  }
}
