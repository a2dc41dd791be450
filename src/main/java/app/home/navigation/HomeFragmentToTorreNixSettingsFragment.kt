/*
 * Describes the navigation to the TorreNix settings screen, carrying a required data context in
 * the Bundle under "dataContext".
 */
package app.home.navigation

import android.os.Bundle
import android.os.Parcelable
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import app.navigation6.ArgumentsProvider
import java.io.Serializable

data class HomeFragmentToTorreNixSettingsFragment(
    val dataContext: DataContextNavigationArgument,
) : ArgumentsProvider {
    override fun getId(): Int = R.id.homeFragment_to_torreNixSettingsFragment
    override fun getArguments(): Bundle =
        Bundle().apply {
            // Parcelable is tried before Serializable; a type implementing neither makes
            // getArguments throw UnsupportedOperationException, unlike the guard-events action,
            // which just skips such a value.
            when {
                Parcelable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java) -> putParcelable(
                    "dataContext",
                    dataContext as Parcelable,
                )
                Serializable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java) -> putSerializable(
                    "dataContext",
                    dataContext as Serializable,
                )
                else -> throw UnsupportedOperationException(
                    DataContextNavigationArgument::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
        }
}
