/*
 * Holds the navigation action to the guard events list. It takes an optional data context, an
 * optional event filter and a flag that defaults to true, and writes all three into a Bundle.
 */
package app.device.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galdenix.residential.ui.torrenix.model.TorreNixEventFilterModel
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import java.io.Serializable

/**
 * With the defaults, an action built with no arguments stores two null entries and
 * hasFirstTimeSmartFilter = true.
 */
data class DeviceDetailsFragmentToGuardEventsListFragment(
    val dataContext: DataContextNavigationArgument? = null,
    val eventFilter: TorreNixEventFilterModel? = null,
    val hasFirstTimeSmartFilter: Boolean = true
) : NavDirections {

    override val actionId: Int = R.id.deviceDetailsFragment_to_guardEventsListFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // There is no else branch, unlike the required arguments, so a type that is neither
            // Parcelable nor Serializable leaves the key out instead of throwing.
            if (Parcelable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java)) {
                // A null dataContext is still written as a key with a null value.
                result.putParcelable("dataContext", dataContext as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java)) {
                result.putSerializable("dataContext", dataContext as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(TorreNixEventFilterModel::class.java)) {
                result.putParcelable("eventFilter", eventFilter as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(TorreNixEventFilterModel::class.java)) {
                result.putSerializable("eventFilter", eventFilter as Serializable?)
            }
            result.putBoolean("hasFirstTimeSmartFilter", hasFirstTimeSmartFilter)
            return result
        }
}
