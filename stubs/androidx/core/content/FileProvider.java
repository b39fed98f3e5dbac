package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import java.io.File;
import java.io.IOException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/** androidx stand-in: FileProvider. */
public class FileProvider extends ContentProvider {
  public static Uri getUriForFile(Context context, String authority, File file) {
    PackageManager pm = context.getPackageManager();
    ProviderInfo info = pm.resolveContentProvider(authority, PackageManager.GET_META_DATA);
    if (info == null) {
      throw new IllegalArgumentException("No provider with authority " + authority);
    }
    try (XmlResourceParser paths = info.loadXmlMetaData(pm, "android.support.FILE_PROVIDER_PATHS")) {
      String path = file.getCanonicalPath();
      while (paths.next() != XmlPullParser.END_DOCUMENT) {
        // This stub matches only cache-path entries, while FileProvider also maps files-path,
        // external-path and its other root types.
        if (paths.getEventType() == XmlPullParser.START_TAG && "cache-path".equals(paths.getName())) {
          String root = new File(context.getCacheDir(), paths.getAttributeValue(null, "path")).getCanonicalPath() + "/";
          if (path.startsWith(root)) {
            return Uri.parse("content://" + authority + "/" + paths.getAttributeValue(null, "name") + "/"
                + Uri.encode(path.substring(root.length()), "/"));
          }
        }
      }
      throw new IllegalArgumentException("Failed to find configured root that contains " + path);
    } catch (IOException | XmlPullParserException e) {
      throw new IllegalArgumentException(e);
    }
  }

  @Override
  public boolean onCreate() {
    return true;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    // query gives null here, where FileProvider returns the file's display name and size; insert
    // and update return null and 0 here, where FileProvider throws UnsupportedOperationException.
    return null;
  }

  @Override
  public String getType(Uri uri) {
    return null;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    return null;
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    return 0;
  }
}
