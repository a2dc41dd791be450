/*
 * Describes navigation from person details to the guard events list, with an optional data
 * context, an optional event filter and a smart-filter flag. All three have defaults, so the
 * action can be built with no arguments. The Bundle is rebuilt on every read of arguments.
 */
package app.injection.persondetails

import android.os.Bundle
import android.os.Parcelable
import com.galdenix.residential.ui.torrenix.model.TorreNixEventFilterModel
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import androidx.navigation.NavDirections
import java.io.Serializable

data class PersonDetailsToGuardEventsListAction(
    private val dataContext: DataContextNavigationArgument? = null,
    private val eventFilter: TorreNixEventFilterModel? = null,
    private val hasFirstTimeSmartFilter: Boolean = true
) : NavDirections {

    private val id: Int = R.id.personDetailsFragment_to_guardEventsListFragment

    override val actionId: Int get() = id

    override val arguments: Bundle get() = Bundle().apply {

        // The nullable casts let a null dataContext be stored as a null entry under its key. There
        // is no else branch here, unlike the required-argument actions: a type that is neither
        // Parcelable nor Serializable leaves the key out instead of throwing.
        when {
            Parcelable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java) -> {
                putParcelable("dataContext", dataContext as Parcelable?)
            }
            Serializable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java) -> {
                putSerializable("dataContext", dataContext as Serializable?)
            }
        }

        when {
            Parcelable::class.java.isAssignableFrom(TorreNixEventFilterModel::class.java) -> {
                putParcelable("eventFilter", eventFilter as Parcelable?)
            }
            Serializable::class.java.isAssignableFrom(TorreNixEventFilterModel::class.java) -> {
                putSerializable("eventFilter", eventFilter as Serializable?)
            }
        }

        putBoolean("hasFirstTimeSmartFilter", hasFirstTimeSmartFilter)
    }

    override fun toString(): String =
        "PersonDetailsFragmentToGuardEventsListFragment(dataContext=$dataContext, eventFilter=$eventFilter, hasFirstTimeSmartFilter=$hasFirstTimeSmartFilter)"
}
