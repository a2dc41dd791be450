/*
 * Reads the two required string arguments, nodeId and nodeName, from a navigation Bundle, and
 * throws IllegalArgumentException when either key is missing or holds null.
 */
package zalsatix

import android.os.Bundle
import androidx.navigation.NavArgs

data class NameNodeFragmentArgs(
    val nodeId: String,
    val nodeName: String
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): NameNodeFragmentArgs {
            bundle.setClassLoader(NameNodeFragmentArgs::class.java.classLoader)
            val nodeId: String
            // nodeId is checked first, so if both keys are missing the error names nodeId.
            if (bundle.containsKey("nodeId")) {
                // A key that is present but holds null is rejected with its own message, separate
                // from the missing-key case.
                nodeId = bundle.getString("nodeId")
                    ?: throw IllegalArgumentException("Argument \"nodeId\" is marked as non-null but was passed a null value.")

            } else {
                throw IllegalArgumentException("Required argument \"nodeId\" is missing and does not have an android:defaultValue")
            }

            val nodeName: String
            if (bundle.containsKey("nodeName")) {
                nodeName = bundle.getString("nodeName") ?: throw IllegalArgumentException("Argument \"nodeName\" is marked as non-null but was passed a null value.")            } else {
                throw IllegalArgumentException("Required argument \"nodeName\" is missing and does not have an android:defaultValue")
            }
            return NameNodeFragmentArgs(nodeId, nodeName)
        }
    }
}
