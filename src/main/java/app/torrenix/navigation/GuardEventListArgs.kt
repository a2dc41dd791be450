/*
 * Rebuilds a destination's arguments from its Bundle. The url is optional and falls back to an
 * empty string, while eventFilter and dataContext are required and must not be null. The keys
 * match those DigitalGuardEventListDirections writes, so a Bundle from that action yields an equal
 * GuardEventListArgs. Values are read in the order url, eventFilter, dataContext, so the first
 * failing key decides which exception is thrown.
 */
package app.torrenix.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galdenix.residential.ui.torrenix.model.TorreNixEventFilterModel
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class GuardEventListArgs(val eventFilter: TorreNixEventFilterModel, val dataContext: DataContextNavigationArgument, val url: String) : NavArgs {

    override fun toString(): String =
        "GuardEventListFragmentArgs(eventFilter=$eventFilter, dataContext=$dataContext, url=$url)"

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): GuardEventListArgs {
            // The class loader is set before any get so that app-defined Parcelable and
            // Serializable classes can be rebuilt from a restored Bundle.
            bundle.setClassLoader(GuardEventListArgs::class.java.classLoader)
            // Only an absent key gets the empty default; a key stored with null throws, so passing
            // null is not the same as leaving url out.
            val url = if (bundle.containsKey("url")) {
                bundle.getString("url")
                    ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            // eventFilter has no default: a missing key throws IllegalArgumentException, and so
            // does a present null value.
            val eventFilter = if (bundle.containsKey("eventFilter")) {
                if (!Parcelable::class.java.isAssignableFrom(TorreNixEventFilterModel::class.java) && !Serializable::class.java.isAssignableFrom(
                        TorreNixEventFilterModel::class.java
                    )
                ) throw UnsupportedOperationException("${TorreNixEventFilterModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                // Bundle.get returns the object whether it was written with putParcelable or
                // putSerializable, so the cast does not depend on which branch the sender took.
                bundle.get("eventFilter") as TorreNixEventFilterModel?
                    ?: throw IllegalArgumentException("Argument \"eventFilter\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"eventFilter\" is missing and does not have an android:defaultValue")
            }
            val dataContext = if (bundle.containsKey("dataContext")) {
                if (!Parcelable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java) && !Serializable::class.java.isAssignableFrom(
                        DataContextNavigationArgument::class.java
                    )
                ) throw UnsupportedOperationException("${DataContextNavigationArgument::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                bundle.get("dataContext") as DataContextNavigationArgument?
                    ?: throw IllegalArgumentException("Argument \"dataContext\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"dataContext\" is missing and does not have an android:defaultValue")
            }
            // The values are passed by position in the order the constructor declares them, not
            // the order in which they were read.
            return GuardEventListArgs(eventFilter, dataContext, url)
        }
    }
}
