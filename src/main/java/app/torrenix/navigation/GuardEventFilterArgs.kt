/*
 * Rebuilds a destination's two required arguments from the Bundle it was opened with. fromBundle
 * reads timePeriod and then dataContext, and throws if either key is absent or holds null, so a
 * caller must put both non-null values under exactly these keys before navigating. Both objects
 * are read with the untyped Bundle.get and then cast, which works whether the sender stored them
 * as Parcelable or as Serializable.
 */
package app.torrenix.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.galdenix.wifi.ui.torrenix.model.TorreNixTimePeriodUiModel
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class GuardEventFilterArgs(val timePeriod: TorreNixTimePeriodUiModel, val dataContext: DataContextNavigationArgument) : NavArgs {

    override fun toString(): String =
        "GuardEventFilterFragmentArgs(timePeriod=$timePeriod, dataContext=$dataContext)"

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): GuardEventFilterArgs {
            // The class loader is set before any read so that app-defined Parcelable or
            // Serializable classes can be rebuilt when the Bundle was restored from a parcel.
            bundle.setClassLoader(GuardEventFilterArgs::class.java.classLoader)
            val timePeriod = if (bundle.containsKey("timePeriod")) {
                // This checks the declared type, not the stored value, and throws only if
                // TorreNixTimePeriodUiModel implements neither Parcelable nor Serializable.
                if (!Parcelable::class.java.isAssignableFrom(TorreNixTimePeriodUiModel::class.java) && !Serializable::class.java.isAssignableFrom(
                        TorreNixTimePeriodUiModel::class.java
                    )
                ) throw UnsupportedOperationException("${TorreNixTimePeriodUiModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                // A key that is present but holds null is rejected here, separately from a missing
                // key; a value of some other type fails the cast with ClassCastException.
                bundle.get("timePeriod") as TorreNixTimePeriodUiModel?
                    ?: throw IllegalArgumentException("Argument \"timePeriod\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"timePeriod\" is missing and does not have an android:defaultValue")
            }
            // The same rules apply as for timePeriod: the value is required, must not be null, and
            // its type must be Parcelable or Serializable.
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
            return GuardEventFilterArgs(timePeriod, dataContext)
        }
    }
}
