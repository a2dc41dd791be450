/*
 * Holds the classification and duration navigation arguments and rebuilds them from a Bundle.
 * fromBundle checks each argument in turn for presence, then that its class is Parcelable or
 * Serializable, then that it is non-null, and throws at the first failure. So a bundle that lacks
 * duration fails only after classification has passed.
 */
package app.monitoring.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galdenix.networktraffic.monitoring.ui.details.model.MonitoringDurationNavigationArgument
import com.galdenix.networktraffic.monitoring.ui.details.model.NetworkMonitoringClassificationNavigationArgument
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class IxriNorClassificationDetailsFragmentArgs(
    val classification: NetworkMonitoringClassificationNavigationArgument,
    val duration: MonitoringDurationNavigationArgument,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): IxriNorClassificationDetailsFragmentArgs {
            // The bundle's class loader is set to this class's loader so that the stored
            // Parcelable or Serializable argument classes can be unmarshalled when they are read.
            bundle.classLoader = IxriNorClassificationDetailsFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("classification")) {
                throw IllegalArgumentException("Required argument \"classification\" is missing and does not have an android:defaultValue")
            }
            // This check looks at the declared classes, not the stored value, so it fails the same
            // way for every bundle when the argument type is neither Parcelable nor Serializable.
            if (!Parcelable::class.java.isAssignableFrom(NetworkMonitoringClassificationNavigationArgument::class.java) &&
                !Serializable::class.java.isAssignableFrom(NetworkMonitoringClassificationNavigationArgument::class.java)
            ) {
                throw UnsupportedOperationException(
                    NetworkMonitoringClassificationNavigationArgument::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
            // A key stored with a null value passes containsKey but is rejected here; a value of
            // another type throws ClassCastException from the cast.
            val classification =
                (bundle["classification"] as NetworkMonitoringClassificationNavigationArgument?)
                    ?: throw IllegalArgumentException(
                        "Argument \"classification\" is marked as non-null but was passed a null value.",
                    )
            if (!bundle.containsKey("duration")) {
                throw IllegalArgumentException("Required argument \"duration\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(MonitoringDurationNavigationArgument::class.java) &&
                !Serializable::class.java.isAssignableFrom(MonitoringDurationNavigationArgument::class.java)
            ) {
                throw UnsupportedOperationException(
                    MonitoringDurationNavigationArgument::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
            val duration = bundle["duration"] as MonitoringDurationNavigationArgument? ?: throw IllegalArgumentException(
                "Argument \"duration\" is marked as non-null but was passed a null value.",
            )
            return IxriNorClassificationDetailsFragmentArgs(classification, duration)
        }
    }
}
