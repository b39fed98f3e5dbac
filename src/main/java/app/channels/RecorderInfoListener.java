/*
 * Reacts only to the maximum-duration event, by calling maxDurationReached on Dart with no
 * arguments. The recorder is left running for Dart to stop, and every other info code is ignored.
 */
package app.channels;

import android.media.MediaRecorder;

/** At the maximum duration, tells the Dart side to stop. */
public record RecorderInfoListener(VoiceRecorderPlugin plugin) implements MediaRecorder.OnInfoListener {
  @Override
  public void onInfo(MediaRecorder recorder, int what, int extra) {
    if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
      plugin.channel.invokeMethod("maxDurationReached", null);
    }
  }
}
