/*
 * Rebuilds a destination's arguments where every field is optional: dataContext and eventFilter
 * default to null, and hasFirstTimeSmartFilter defaults to true. Unlike the other Args classes
 * here, a key holding null is accepted and yields null rather than an exception, so a reader
 * cannot tell an explicit null from an absent key. An empty Bundle gives GuardEventsListArgs(null,
 * null, true).
 */
package app.torrenix.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galdenix.residential.ui.torrenix.model.TorreNixEventFilterModel
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class GuardEventsListArgs(

    val dataContext: DataContextNavigationArgument? = null,
    val eventFilter: TorreNixEventFilterModel? = null,
    val hasFirstTimeSmartFilter: Boolean = true
) : NavArgs {

    override fun toString(): String =
        "GuardEventsListFragmentArgs(dataContext=$dataContext, eventFilter=$eventFilter, hasFirstTimeSmartFilter=$hasFirstTimeSmartFilter)"

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): GuardEventsListArgs {
            // The class loader must be set before reading so that custom Parcelable or
            // Serializable values stored in the Bundle can be rebuilt.
            bundle.setClassLoader(GuardEventsListArgs::class.java.classLoader)
            val dataContext = if (bundle.containsKey("dataContext")) {
                // The type check runs only when the key exists; an absent key skips it and returns
                // null.
                if (!Parcelable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java) && !Serializable::class.java.isAssignableFrom(
                        DataContextNavigationArgument::class.java
                    )
                ) throw UnsupportedOperationException("${DataContextNavigationArgument::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                bundle.get("dataContext") as DataContextNavigationArgument?
            } else {
                null
            }
            val eventFilter = if (bundle.containsKey("eventFilter")) {
                if (!Parcelable::class.java.isAssignableFrom(TorreNixEventFilterModel::class.java) && !Serializable::class.java.isAssignableFrom(
                        TorreNixEventFilterModel::class.java
                    )
                ) throw UnsupportedOperationException("${TorreNixEventFilterModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                bundle.get("eventFilter") as TorreNixEventFilterModel?
            } else {
                null
            }
            // containsKey is needed because getBoolean returns false for a missing key, which
            // would override the true default; an explicit false stays false.
            val hasFirstTimeSmartFilter = if (bundle.containsKey("hasFirstTimeSmartFilter")) {
                bundle.getBoolean("hasFirstTimeSmartFilter")
            } else {
                true
            }
            return GuardEventsListArgs(dataContext, eventFilter, hasFirstTimeSmartFilter)
        }
    }
}
