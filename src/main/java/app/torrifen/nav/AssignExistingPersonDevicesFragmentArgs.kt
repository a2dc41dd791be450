/*
 * Navigation arguments holding one required personId, rebuilt from a Bundle under the key
 * person_id.
 */
package app.torrifen.nav

import android.os.Bundle
import androidx.navigation.NavArgs

data class AssignExistingPersonDevicesFragmentArgs(
    @JvmField val personId: String
) : NavArgs {
    companion object {
        @JvmStatic fun fromBundle(bundle: Bundle): AssignExistingPersonDevicesFragmentArgs {
            // Setting the class loader first lets the bundle unparcel values with this class's
            // loader.
            bundle.setClassLoader(AssignExistingPersonDevicesFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("person_id")) {
                // An absent key and a present key holding null both throw
                // IllegalArgumentException, each with its own message.
                return AssignExistingPersonDevicesFragmentArgs(bundle.getString("person_id")
                        ?: throw IllegalArgumentException("Argument \"person_id\" is marked as non-null but was passed a null value."))
            }
            throw IllegalArgumentException("Required argument \"person_id\" is missing and does not have an android:defaultValue")
        }
    }
}
