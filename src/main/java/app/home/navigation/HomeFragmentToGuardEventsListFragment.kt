/*
 * Describes the navigation to the guard events list, packing an optional data context, an optional
 * event filter and a smart-filter flag into a Bundle under fixed keys.
 */
package app.home.navigation

import android.os.Bundle
import android.os.Parcelable
import com.galdenix.residential.ui.torrenix.model.TorreNixEventFilterModel
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import app.navigation6.ArgumentsProvider
import java.io.Serializable

data class HomeFragmentToGuardEventsListFragment(
    val dataContext: DataContextNavigationArgument? = null,
    val eventFilter: TorreNixEventFilterModel? = null,
    val hasFirstTimeSmartFilter: Boolean = true,
) : ArgumentsProvider {
    override fun getId(): Int = R.id.homeFragment_to_guardEventsListFragment
    override fun getArguments(): Bundle =
        Bundle().apply {
            // Each nullable value is stored by whichever of Parcelable or Serializable its
            // declared type implements, null included; if the type implements neither, that key is
            // left out without error.
            if (Parcelable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java)) {
                putParcelable("dataContext", dataContext as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java)) {
                putSerializable("dataContext", dataContext as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(TorreNixEventFilterModel::class.java)) {
                putParcelable("eventFilter", eventFilter as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(TorreNixEventFilterModel::class.java)) {
                putSerializable("eventFilter", eventFilter as Serializable?)
            }
            // Always written, and true when the caller omits it.
            putBoolean("hasFirstTimeSmartFilter", hasFirstTimeSmartFilter)
        }
}
