/*
 * Ignores the surface it is given and releases the one held as target; the kind is never checked.
 */
package app.plugins;

import android.view.Surface;
import java.util.function.Consumer;

/** Kind 0, the one used: releases the surface that the camera hands back. */
public record SurfaceReleaser(int kind, Object target) implements Consumer<Surface> {
  @Override
  public void accept(Surface result) {
    ((Surface) target).release();
  }
}
