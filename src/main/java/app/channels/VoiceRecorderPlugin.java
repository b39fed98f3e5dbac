package app.channels;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import app.plugins.DispatchHandler;
import java.io.File;

/** The voice recorder channel. */
public final class VoiceRecorderPlugin {
  public final Activity activity;
  public final P2.l_2 channel;
  public MediaRecorder recorder;
  public String recordingPath;
  public long recordingStartedAt;
  public MediaPlayer player;
  public O2.q_2 pendingPermissionResult;

  public VoiceRecorderPlugin(Activity activity, P2.l_2 channel) {
    this.activity = activity;
    this.channel = channel;
    channel.handler = new DispatchHandler(0, this);
  }

  /** Releases the recorder; discard deletes its file. */
  public void releaseRecorder(boolean discard) {
    if (recorder != null) {
      recorder.release();
      recorder = null;
    }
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
    if (requestCode == 4711 && pendingPermissionResult != null) {
      pendingPermissionResult.a(grantResults.length > 0 && grantResults[0] == 0);
      pendingPermissionResult = null;
    }
  }
}
