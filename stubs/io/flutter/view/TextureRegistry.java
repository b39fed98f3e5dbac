package io.flutter.view;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/** Engine stand-in: texture registry. */
public interface TextureRegistry {
  /**
   * A concrete class here, unlike Flutter, where SurfaceProducer is an interface.
   */
  final class SurfaceProducer {
    private final SurfaceTexture texture = new SurfaceTexture(0);
    private final Surface surface = new Surface(texture);
    private Callback callback;

    public void setCallback(Callback callback) {
      this.callback = callback;
    }

    public void setSize(int width, int height) {
      texture.setDefaultBufferSize(width, height);
    }

    public Surface getSurface() {
      return surface;
    }

    /** The engine cleans its surface up. */
    public void cleanup() {
      callback.onSurfaceCleanup();
    }

    public interface Callback {
      void onSurfaceCleanup();
    }
  }
}
