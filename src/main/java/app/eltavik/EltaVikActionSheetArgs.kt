/*
 * Holds the navigation arguments for an action sheet and rebuilds them from a Bundle. The
 * person_id key must be present and non-null, while navigate_away falls back to true when the key
 * is absent.
 */
package app.eltavik

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class EltaVikActionSheetArgs(
    val personId: String,
    val navigateAway: Boolean = true,
) : NavArgs {

    @Suppress("KDocMissingDocumentation")
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): EltaVikActionSheetArgs {
            // The class loader is set before reading so that any unparcelling of the bundle's
            // contents uses this class's loader.
            bundle.classLoader = EltaVikActionSheetArgs::class.java.classLoader
            val __personId: String
            // A missing key and a key present with a null value both throw
            // IllegalArgumentException, each with its own message.
            if (bundle.containsKey("person_id")) {
                __personId = bundle.getString("person_id") ?: throw IllegalArgumentException("Argument \"person_id\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"person_id\" is missing and does not have an android:defaultValue")
            }
            val __navigateAway: Boolean
            // The value is read only when the key exists; otherwise it takes true, which matches
            // the constructor default.
            __navigateAway = if (bundle.containsKey("navigate_away")) {
                bundle.getBoolean("navigate_away")
            } else {
                true
            }
            return EltaVikActionSheetArgs(__personId, __navigateAway)
        }
    }
}
