package app;

import P2.l_2;
import android.app.Activity;
import android.os.Bundle;
import app.channels.ApkInstallerPlugin;
import app.channels.UsbSerialPlugin;
import app.channels.VoiceRecorderPlugin;
import app.plugins.ScannerHandler;
import io.flutter.view.TextureRegistry;

/** The start: registers the channel handlers. */
public class MainActivity extends Activity {
  private VoiceRecorderPlugin voiceRecorder;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    new ApkInstallerPlugin(this, new l_2("app/apk_installer"));
    new UsbSerialPlugin(this, new l_2("app/usb_serial"));
    voiceRecorder = new VoiceRecorderPlugin(this, new l_2("app/voice_recorder"));
    new ScannerHandler(new TextureRegistry.SurfaceProducer(), new l_2("app/scanner"));
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    voiceRecorder.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }
}
