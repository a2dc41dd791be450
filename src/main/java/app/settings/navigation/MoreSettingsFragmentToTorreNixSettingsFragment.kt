/*
 * Builds the navigation action to the TorreNix settings screen with the data context as its
 * argument. Each getArguments call builds a new Bundle, and the way the argument is stored depends
 * on its declared class.
 */
package app.settings.navigation

import android.os.Bundle
import android.os.Parcelable
import app.navigation6.ArgumentsProvider
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R.id as ResourceIds
import java.io.Serializable

data class MoreSettingsFragmentToTorreNixSettingsFragment(
    val dataContext: DataContextNavigationArgument
) : ArgumentsProvider {

    override fun getId(): Int = ResourceIds.moreSettingsFragment_to_torreNixSettingsFragment

    override fun getArguments(): Bundle = Bundle().apply {
            when {
                // The test checks the class, not the value, and tries Parcelable first, so a class
                // that implements both is parceled.
                Parcelable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java) ->
                    putParcelable("dataContext", this@MoreSettingsFragmentToTorreNixSettingsFragment.dataContext as Parcelable)
                // Serializable is used only without Parcelable; if the class implements neither,
                // building the Bundle throws.
                Serializable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java) ->
                    putSerializable("dataContext", this@MoreSettingsFragmentToTorreNixSettingsFragment.dataContext as Serializable)
                else -> throw UnsupportedOperationException(DataContextNavigationArgument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}
