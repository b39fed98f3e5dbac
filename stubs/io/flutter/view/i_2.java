package io.flutter.view;

import android.content.Context;
import android.media.MediaRecorder;

/** Engine stand-in: MediaRecorder helper. */
public final class i_2 {
  public static MediaRecorder j(Context context) {
    return new MediaRecorder(context);
  }
}
