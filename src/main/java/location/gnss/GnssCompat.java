/*
 * Static wrappers over LocationManager: each method forwards straight to the matching platform
 * call with no checks or caching, so a null manager throws NullPointerException.
 */
package location.gnss;

import android.location.LocationManager;

import java.util.WeakHashMap;

/**
 * Helpers for querying a {@link LocationManager}.
 */
public final class GnssCompat {
   public static final int UNSET;

   static {
      UNSET = 0;
      new WeakHashMap<>();
   }

   public static final class LocationManagerApi {
      public static String getGnssHardwareModelName(LocationManager manager) {
         return manager.getGnssHardwareModelName();
      }

      public static int getGnssYearOfHardware(LocationManager manager) {
         return manager.getGnssYearOfHardware();
      }

      /**
       * Returns the platform's current answer on each call; nothing is stored.
       */
      public static boolean isLocationEnabled(LocationManager manager) {
         return manager.isLocationEnabled();
      }
   }
}
