/*
 * Keeps the context public so that the dispatch handler, which gets this object under kind 22, can
 * reach it.
 */
package app.channels;

import android.content.Context;
import app.plugins.DispatchHandler;
import io.flutter.plugin.common.MethodChannel;

/** The APK installer channel. */
public final class ApkInstallerPlugin {
  public final Context context;

  public ApkInstallerPlugin(Context context, MethodChannel channel) {
    this.context = context;
    channel.setMethodCallHandler(new DispatchHandler(22, this));
  }
}
