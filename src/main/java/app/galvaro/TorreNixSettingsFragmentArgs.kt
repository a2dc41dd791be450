/*
 * Holds the optional dataContext navigation argument for a settings screen and rebuilds it from a
 * Bundle. fromBundle sets the class loader, reads "dataContext" when the key is present and falls
 * back to null when it is not. equals and hashCode compare only that one value, so two instances
 * holding equal contexts are interchangeable.
 */
package app.galvaro

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import java.io.Serializable

class TorreNixSettingsFragmentArgs(
    val dataContext: DataContextNavigationArgument? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TorreNixSettingsFragmentArgs {
            // Set before any read so the Bundle can unmarshal the app's own argument class rather
            // than relying on its default loader.
            bundle.setClassLoader(TorreNixSettingsFragmentArgs::class.java.classLoader)
            return TorreNixSettingsFragmentArgs(
                if (bundle.containsKey("dataContext")) {
                    // Tests the declared class, not the stored value, so the answer is the same on
                    // every call; the throw is reached only if that class implements neither
                    // interface.
                    if (Parcelable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java) ||
                        Serializable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java)
                    ) {
                        // A key that is present with a null value also yields null, the same as a
                        // missing key; a stored value of another type fails this cast with
                        // ClassCastException.
                        bundle.get("dataContext") as DataContextNavigationArgument?
                    } else {
                        throw UnsupportedOperationException(DataContextNavigationArgument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    null
                }
            )
        }
    }

    override fun toString(): String {
        return "TorreNixSettingsFragmentArgs(dataContext=$dataContext)"
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is TorreNixSettingsFragmentArgs) {
            return false
        }
        if (dataContext != o.dataContext) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        // With a single field the hash is just dataContext's hash, or 0 when it is null.
        result = 31 * result + (dataContext?.hashCode() ?: 0)
        return result
    }
}
