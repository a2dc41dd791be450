/*
 * Builds the migrated-account screen's argument object from a Bundle, requiring the deep-link
 * string under the same key as the other blocker screen.
 */
package app.blocker.args

import android.os.Bundle
import androidx.navigation.NavArgs

data class BlockerScreenMigratedAccountFragmentArgs(
    val deepLinkUrl: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BlockerScreenMigratedAccountFragmentArgs {
            val value: String
            // The class loader is set before any read, so the bundle unparcels its contents with
            // this class's loader.
            bundle.classLoader = BlockerScreenMigratedAccountFragmentArgs::class.java.classLoader
            if (bundle.containsKey("deepLinkUrl")) {
                value = bundle.getString("deepLinkUrl") ?: throw IllegalArgumentException(
                    "Argument \"deepLinkUrl\" is marked as non-null but was passed a null value."
                )
            } else {
                // There is no default value, so a bundle without the key can never produce an
                // instance.
                throw IllegalArgumentException(
                    "Required argument \"deepLinkUrl\" is missing and does not have an android:defaultValue"
                )
            }
            return BlockerScreenMigratedAccountFragmentArgs(value)
        }
    }
}
