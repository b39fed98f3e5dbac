/*
 * Frees the plugin's player as soon as playback ends, so player is null afterwards.
 */
package app.channels;

import android.media.MediaPlayer;

/** Releases the player when playback ends. */
public record PlaybackCompletionListener(VoiceRecorderPlugin plugin) implements MediaPlayer.OnCompletionListener {
  @Override
  public void onCompletion(MediaPlayer player) {
    plugin.stopPlayback();
  }
}
