/*
 * Rebuilds the rename screen's arguments from a Bundle. fromBundle requires a non-null string
 * under "nodeId" and throws IllegalArgumentException when the key is missing or its value is null.
 */
package ui.injection

import android.os.Bundle
import androidx.navigation.NavArgs

data class RenameNodeFragmentArgs(
    val nodeId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RenameNodeFragmentArgs {
            bundle.setClassLoader(RenameNodeFragmentArgs::class.java.classLoader)
            val __nodeId : String?
            if (bundle.containsKey("nodeId")) {
                __nodeId = bundle.getString("nodeId")
                // A non-string value under the key also makes getString return null, so it is
                // rejected here too.
                if (__nodeId == null) {
                    throw IllegalArgumentException("Argument \"nodeId\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No fallback exists, so callers must always put "nodeId" into the Bundle.
                throw IllegalArgumentException("Required argument \"nodeId\" is missing and does not have an android:defaultValue")
            }
            return RenameNodeFragmentArgs(nodeId = __nodeId)
        }
    }
}
