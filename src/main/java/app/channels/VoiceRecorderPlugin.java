/*
 * Holds the voice recorder channel's state: the channel, kept so that listeners can call Dart; the
 * active recorder with its output path and start time; the player; and one permission request
 * waiting for the activity's result. The two helpers release recording and playback and can be
 * called when nothing is active.
 */
package app.channels;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import app.plugins.DispatchHandler;
import io.flutter.plugin.common.MethodChannel;
import java.io.File;

/** The voice recorder channel. */
public final class VoiceRecorderPlugin {
  public final Activity activity;
  public final MethodChannel channel;
  public MediaRecorder recorder;
  public String recordingPath;
  public long recordingStartedAt;
  public MediaPlayer player;
  public MethodChannel.Result pendingPermissionResult;

  public VoiceRecorderPlugin(Activity activity, MethodChannel channel) {
    this.activity = activity;
    this.channel = channel;
    channel.setMethodCallHandler(new DispatchHandler(0, this));
  }

  /** Releases the recorder; discard deletes its file. */
  public void releaseRecorder(boolean discard) {
    if (recorder != null) {
      recorder.release();
      recorder = null;
    }
    // The file is deleted only when discard is set and a path exists. The path is cleared either
    // way, so a later discard cannot delete an old recording.
    if (discard && recordingPath != null) {
      new File(recordingPath).delete();
    }
    recordingPath = null;
  }

  public void stopPlayback() {
    if (player != null) {
      player.release();
      player = null;
    }
  }

  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Only request code 4711 is answered. A result that arrives with no waiting request is
    // ignored.
    if (requestCode == 4711 && pendingPermissionResult != null) {
      // An empty grant array, as from a cancelled dialog, answers false.
      pendingPermissionResult.success(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
      // Clearing the field means a repeated result cannot answer the same call twice.
      pendingPermissionResult = null;
    }
  }
}
