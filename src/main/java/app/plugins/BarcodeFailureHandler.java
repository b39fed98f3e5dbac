/*
 * Runs when a frame's scan task fails. It first releases the frame through the shared once-only
 * release, then sends the error callback the exception's localized message, or its toString when
 * that message is null.
 */
package app.plugins;

import G.x0_2;
import com.google.android.gms.tasks.OnFailureListener;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Ref;

/** A frame's scan failed: releases it and reports why. */
public record BarcodeFailureHandler(ScannerSession session, AtomicBoolean closed, Ref.ObjectRef bitmapRef, x0_2 proxy) implements OnFailureListener {
  @Override
  public void onFailure(Exception e) {
    ScannerSession.releaseFrame(closed, bitmapRef, proxy);
    String message = e.getLocalizedMessage();
    session.errorCallback.onError(message == null ? e.toString() : message);
  }
}
