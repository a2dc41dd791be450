/*
 * Rebuilds the location action sheet's three navigation arguments from a Bundle, rejecting any
 * bundle that lacks a key or holds a null string.
 */
package location.sheet

import android.os.Bundle
import androidx.navigation.NavArgs

data class LocationActionSheetArgs(
    val locationId: String,
    val locationName: String,
    val isCurrentLocation: Boolean,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LocationActionSheetArgs {
            // Set first so the bundle unmarshals its values with this class's loader.
            bundle.classLoader = LocationActionSheetArgs::class.java.classLoader
            val locationId: String
            if (bundle.containsKey("locationId")) {
                // A present key mapped to null is rejected apart from a missing key, giving a
                // distinct message.
                locationId = bundle.getString("locationId") ?: throw IllegalArgumentException("Argument \"locationId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"locationId\" is missing and does not have an android:defaultValue")
            }
            val locationName: String
            if (bundle.containsKey("locationName")) {
                locationName = bundle.getString("locationName") ?: throw IllegalArgumentException("Argument \"locationName\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"locationName\" is missing and does not have an android:defaultValue")
            }
            // Checked explicitly because getBoolean returns false for a missing key; a bundle
            // holding only locationId and locationName throws here.
            if (bundle.containsKey("isCurrentLocation")) {
                val isCurrentLocation = bundle.getBoolean("isCurrentLocation")
                return LocationActionSheetArgs(locationId, locationName, isCurrentLocation)
            } else {
                throw IllegalArgumentException("Required argument \"isCurrentLocation\" is missing and does not have an android:defaultValue")
            }
        }
    }

}
