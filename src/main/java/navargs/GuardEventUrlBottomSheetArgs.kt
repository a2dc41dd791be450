/*
 * Rebuilds the URL sheet's arguments from a navigation bundle, throwing IllegalArgumentException
 * when "url" is absent or null instead of returning a partial object.
 */
package navargs

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Arguments of the Guard event's URL sheet: the URL it shows, as GuardEventUrlBottomSheetDirections writes it.
 */
data class GuardEventUrlBottomSheetArgs(val url: String) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): GuardEventUrlBottomSheetArgs {
            // Set before any value is read so the bundle unmarshals its contents with this class's
            // loader.
            bundle.setClassLoader(GuardEventUrlBottomSheetArgs::class.java.classLoader)
            if (!bundle.containsKey("url")) {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            // containsKey alone is not enough: a key stored with a null value passes it, so the
            // null is rejected here as well.
            val url = bundle.getString("url")
                ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            return GuardEventUrlBottomSheetArgs(url)
        }
    }
}
