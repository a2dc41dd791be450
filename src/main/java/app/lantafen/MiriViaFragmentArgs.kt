/*
 * Reads the required navigation argument personId from a Bundle into a data class, throwing
 * IllegalArgumentException when the key is absent or holds null.
 */
package app.lantafen

import android.os.Bundle
import androidx.navigation.NavArgs

@Suppress("UNCHECKED_CAST")
data class MiriViaFragmentArgs(val personId: String) :
    NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): MiriViaFragmentArgs {
            bundle.classLoader = MiriViaFragmentArgs::class.java.classLoader
            val __personId : String?
            if (bundle.containsKey("personId")) {
                __personId = bundle.getString("personId")
                // A key present with a null value is rejected like an absent key, but with its own
                // message.
                if (__personId == null) {
                    throw IllegalArgumentException("Argument \"personId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"personId\" is missing and does not have an android:defaultValue")
            }
            return MiriViaFragmentArgs(__personId)
        }
    }
}
