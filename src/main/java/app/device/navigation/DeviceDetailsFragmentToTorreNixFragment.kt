/*
 * Holds the navigation action to the events screen. It carries a required data context and an
 * optional filter, and the two are handled differently.
 */
package app.device.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galdenix.torrenix.presentation.torrenix.model.TorreNixEventFilter
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import java.io.Serializable

data class DeviceDetailsFragmentToTorreNixFragment(
    val dataContext: DataContextNavigationArgument,
    val filter: TorreNixEventFilter?
) : NavDirections {

    override val actionId: Int = R.id.deviceDetailsFragment_to_torreNixFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // dataContext is non-null, so a type that is neither Parcelable nor Serializable is
            // treated as an error.
            if (Parcelable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java)) {
                result.putParcelable("dataContext", dataContext as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java)) {
                result.putSerializable("dataContext", dataContext as Serializable)
            } else {
                throw UnsupportedOperationException(
                    DataContextNavigationArgument::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The filter has no else branch. A non-serialisable filter type leaves "filter" out of
            // the Bundle, while a null filter is stored as a null entry.
            if (Parcelable::class.java.isAssignableFrom(TorreNixEventFilter::class.java)) {
                result.putParcelable("filter", filter as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(TorreNixEventFilter::class.java)) {
                result.putSerializable("filter", filter as Serializable?)
            }
            return result
        }
}
