package app.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.RecentlyNonNull;

import support.TaggedLogger;

/**
 * Common app-related utils
 */
public final class AppVersionUtils {
    public static final TaggedLogger LOGGER = new TaggedLogger("CommonUtils");

    /**
     * Returns the app version code, or an empty string if an exception was thrown trying to get the
     * app version.
     */
    @RecentlyNonNull
    public static String getAppVersionCode(@RecentlyNonNull Context context) {
        try {
            // versionCode is an int, so the returned string is its decimal form, for example "42".
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            String message = "Exception thrown when trying to get app version " + String.valueOf(e);
            if (LOGGER.canLog(Log.ERROR)) {
                // The error is logged only when the logger allows ERROR, and the method still
                // returns the empty string either way.
                Log.e("CommonUtils", LOGGER.formatMessage(message));
            }
            // Callers must treat an empty string as a version that could not be determined, not as
            // a real version.
            return "";
        }
    }
}
