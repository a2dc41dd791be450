/*
 * Rebuilds a single data context argument from a navigation Bundle. fromBundle throws
 * IllegalArgumentException when the key is absent or holds null. It throws
 * UnsupportedOperationException if the class is neither Parcelable nor Serializable, so a returned
 * object always holds a non-null value.
 */
package app.torrenix.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import java.io.Serializable

data class TorreNixActionSheetArgs2(
    val dataContext: DataContextNavigationArgument
) : NavArgs {
    /**
     * Prints as TorreNixActionSheetArgs, without the trailing 2 of the class name.
     */
    override fun toString(): String =
        "TorreNixActionSheetArgs(dataContext=$dataContext)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TorreNixActionSheetArgs2 {
            // The loader lets the Bundle unmarshal the app's own Parcelable or Serializable
            // classes when dataContext is read.
            bundle.setClassLoader(TorreNixActionSheetArgs2::class.java.classLoader)
            val __dataContext : DataContextNavigationArgument?
            if (bundle.containsKey("dataContext")) {
                if (Parcelable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java) ||
                    Serializable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java)) {
                    // A stored value of another type fails this cast with ClassCastException.
                    __dataContext = bundle.get("dataContext") as DataContextNavigationArgument?
                } else {
                    throw UnsupportedOperationException(DataContextNavigationArgument::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__dataContext == null) {
                    throw IllegalArgumentException("Argument \"dataContext\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dataContext\" is missing and does not have an android:defaultValue")
            }
            return TorreNixActionSheetArgs2(__dataContext)
        }
    }
}
