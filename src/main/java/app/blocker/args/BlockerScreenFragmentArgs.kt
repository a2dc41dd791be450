/*
 * Holds the single required navigation argument, a non-null deep-link string, and rebuilds it from
 * a Bundle.
 */
package app.blocker.args

import android.os.Bundle
import androidx.navigation.NavArgs

data class BlockerScreenFragmentArgs(
    val deepLinkUrl: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BlockerScreenFragmentArgs {
            val value: String
            bundle.classLoader = BlockerScreenFragmentArgs::class.java.classLoader
            if (bundle.containsKey("deepLinkUrl")) {
                // containsKey tells an absent key apart from a key stored as null, so each case
                // throws IllegalArgumentException with its own message instead of producing an
                // empty argument.
                value = bundle.getString("deepLinkUrl") ?: throw IllegalArgumentException(
                    "Argument \"deepLinkUrl\" is marked as non-null but was passed a null value."
                )
            } else {
                throw IllegalArgumentException(
                    "Required argument \"deepLinkUrl\" is missing and does not have an android:defaultValue"
                )
            }
            return BlockerScreenFragmentArgs(value)
        }
    }
}
