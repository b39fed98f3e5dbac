package app.channels;

import android.content.Context;
import app.plugins.DispatchHandler;

/** The APK installer channel. */
public final class ApkInstallerPlugin {
  public final Context context;

  public ApkInstallerPlugin(Context context, P2.l_2 channel) {
    this.context = context;
    channel.handler = new DispatchHandler(22, this);
  }
}
