/*
 * Packs a time period and a data context into a Bundle for the navigation action
 * belleTra_to_guardEventFilterFragment. A NavController reads actionId to choose the destination
 * and arguments for its inputs.
 */
package app.torrenix.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.galdenix.wifi.ui.torrenix.model.TorreNixTimePeriodUiModel
import com.plumewifi.plume.R
import java.io.Serializable

data class BelleTraToGuardEventFilterAction(
    val timePeriod: TorreNixTimePeriodUiModel,
    val dataContext: DataContextNavigationArgument
) : NavDirections {
    override val actionId: Int = R.id.belleTra_to_guardEventFilterFragment
    /**
     * A fresh Bundle is built on each read. For each value the Parcelable test comes first, so a
     * class implementing both interfaces is parcelled and an enum falls to putSerializable. A type
     * implementing neither throws UnsupportedOperationException when the Bundle is built.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            when {
                Parcelable::class.java.isAssignableFrom(TorreNixTimePeriodUiModel::class.java) -> putParcelable("timePeriod", timePeriod as Parcelable)
                Serializable::class.java.isAssignableFrom(TorreNixTimePeriodUiModel::class.java) -> putSerializable("timePeriod", timePeriod as Serializable)
                else -> throw UnsupportedOperationException("${TorreNixTimePeriodUiModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            when {
                Parcelable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java) -> putParcelable("dataContext", dataContext as Parcelable)
                Serializable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java) -> putSerializable("dataContext", dataContext as Serializable)
                else -> throw UnsupportedOperationException("${DataContextNavigationArgument::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    /**
     * Prints under a name ending in Fragment, not the class name.
     */
    override fun toString(): String =
        "BelleTraToGuardEventFilterFragment(timePeriod=$timePeriod, dataContext=$dataContext)"
}
