/*
 * Builds the four platform channels when the activity is created and hands each one to its
 * handler. Only the voice recorder is kept in a field, because the activity's permission results
 * have to reach it.
 */
package app;

import android.app.Activity;
import android.os.Bundle;
import app.channels.ApkInstallerPlugin;
import app.channels.UsbSerialPlugin;
import app.channels.VoiceRecorderPlugin;
import app.plugins.ScannerHandler;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.TextureRegistry;

/** The start: registers the channel handlers. */
public class MainActivity extends Activity {
  private VoiceRecorderPlugin voiceRecorder;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    new ApkInstallerPlugin(this, new MethodChannel("app/apk_installer"));
    new UsbSerialPlugin(this, new MethodChannel("app/usb_serial"));
    voiceRecorder = new VoiceRecorderPlugin(this, new MethodChannel("app/voice_recorder"));
    new ScannerHandler(new TextureRegistry.SurfaceProducer(), new MethodChannel("app/scanner"));
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Every result is forwarded without looking at it. The recorder checks the request code itself
    // and ignores results that have no waiting request.
    voiceRecorder.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }
}
