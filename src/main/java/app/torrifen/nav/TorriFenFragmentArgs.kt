/*
 * Navigation arguments with one required personId, read from the person_id bundle key, with the
 * missing-key check done first.
 */
package app.torrifen.nav

import android.os.Bundle
import androidx.navigation.NavArgs

data class TorriFenFragmentArgs(
    @JvmField val personId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TorriFenFragmentArgs {
            bundle.setClassLoader(TorriFenFragmentArgs::class.java.classLoader)
            // The presence check comes before the read because getString returns null both for a
            // missing key and for a stored null.
            if (!bundle.containsKey("person_id")) {
                throw IllegalArgumentException("Required argument \"person_id\" is missing and does not have an android:defaultValue")
            }
            return TorriFenFragmentArgs(bundle.getString("person_id") ?: throw IllegalArgumentException("Argument \"person_id\" is marked as non-null but was passed a null value."))
        }
    }
}
