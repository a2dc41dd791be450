/*
 * Carries this screen's single navigation argument, a url whose default is one space.
 */
package rennonex

import android.os.Bundle
import androidx.navigation.NavArgs

data class RennoNexFragmentArgs(
    val url: String = " "
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("MaxLineLength")
        fun fromBundle(bundle: Bundle): RennoNexFragmentArgs {
            // The bundle's class loader is set before any values are read from it.
            bundle.setClassLoader(RennoNexFragmentArgs::class.java.classLoader)
            val __url: String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                __url = " "
            }
            return RennoNexFragmentArgs(__url)
        }
    }
}
