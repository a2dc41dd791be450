/*
 * Navigation action from the launch screen to the home screen that carries a
 * HomeDeeplinkDestination, which defaults to NONE, in its argument Bundle.
 */
package app.launch2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galdenix.residential.ui.home.model.HomeDeeplinkDestination
import com.plumewifi.plume.R
import java.io.Serializable

data class LaunchFragmentToHomeFragment(
    val deeplinkDestination: HomeDeeplinkDestination = HomeDeeplinkDestination.NONE
) : NavDirections {

    @androidx.annotation.IdRes
    override val actionId: Int = R.id.launchFragment_to_homeFragment

    override val arguments: Bundle
        get() = Bundle().apply {

            // The destination is stored under deeplinkDestination as a Parcelable when its class
            // implements Parcelable, otherwise as a Serializable; if it is neither, the Bundle
            // stays empty.
            if (Parcelable::class.java.isAssignableFrom(HomeDeeplinkDestination::class.java)) {
                putParcelable("deeplinkDestination", deeplinkDestination as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(HomeDeeplinkDestination::class.java)) {
                putSerializable("deeplinkDestination", deeplinkDestination)
            }
        }
}
