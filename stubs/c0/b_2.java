package c0;

import G.h0_2;
import G.x0_2;
import android.util.Size;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

/** Stand-in: the camera device, bound to a preview and an analyzer. */
public final class b_2 {
  private final M.b_2 control = new M.b_2();
  private final Consumer<x0_2> analyzer;

  public b_2(G.o0_2 preview, Consumer<x0_2> analyzer) {
    this.analyzer = analyzer;
    preview.b(new G.E0_2(new Size(640, 480)));
  }

  public M.B_2 getCameraControl() {
    return control;
  }

  /** A picture (luminance bytes) shown to the camera becomes a frame. */
  public h0_2 show(byte[] luminance, int width, int height) {
    h0_2 frame = new h0_2(() -> 0, new d_2(luminance, width, height), new AtomicInteger());
    analyzer.accept(new x0_2(frame));
    return frame;
  }
}
