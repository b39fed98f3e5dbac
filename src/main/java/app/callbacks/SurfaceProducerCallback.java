/*
 * Passes the engine's surface cleanup on to the target's c method; the kind is never checked.
 */
package app.callbacks;

import io.flutter.view.TextureRegistry;

/** Kind 1, the one used: the engine's surface cleanup ends the surface request. */
public record SurfaceProducerCallback(int kind, Object target) implements TextureRegistry.SurfaceProducer.Callback {
  @Override
  public void onSurfaceCleanup() {
    ((G.E0_2) target).c();
  }
}
