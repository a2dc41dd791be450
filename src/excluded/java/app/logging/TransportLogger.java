/*
 * Writes Android log messages under tags built from "TRuntime." and a caller's suffix. Each method
 * checks Log.isLoggable for its tag and level first, so a format string is only expanded when the
 * message will be kept. info always uses the CctTransportBackend suffix.
 */
package app.logging;

import android.os.Build;
import android.support.v4.media.b_2;
import android.util.Log;

public final class TransportLogger {

    public static void error(String suffix, String message, Throwable throwable) {
        String tag = tag(suffix);
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, message, throwable);
        }
    }

    public static void debug(String suffix, String message, Object arg) {
        String tag = tag(suffix);
        if (Log.isLoggable(tag, Log.DEBUG)) {
            // The single Object fills one format placeholder; use debugVarargs when there are
            // several.
            Log.d(tag, String.format(message, arg));
        }
    }

    public static void debugVarargs(String suffix, String message, Object... args) {
        String tag = tag(suffix);
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(message, args));
        }
    }

    public static void info(String message, Object arg) {
        final String tag = tag("CctTransportBackend");
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, String.format(message, arg));
        }
    }

    // Before API 26 log tags are limited to 23 characters
    public static String tag(String suffix) {
        if (Build.VERSION.SDK_INT >= 26) {
            return b_2.a("TRuntime.", suffix);
        } else {
            final String tag = b_2.a("TRuntime.", suffix);
            // For example, a 30-character tag keeps its first 23 characters, and a shorter tag is
            // returned unchanged.
            return tag.length() > 23 ? tag.substring(0, 23) : tag;
        }
    }
}
