/*
 * Holds the home fragment's navigation argument and rebuilds it from a Bundle, falling back to
 * NONE when the deeplinkDestination key is absent.
 */
package app.home.navigation

import android.os.Bundle
import android.os.Parcelable
import com.galdenix.residential.ui.home.model.HomeDeeplinkDestination
import androidx.navigation.NavArgs
import java.io.Serializable

data class HomeFragmentArgs(
    val deeplinkDestination: HomeDeeplinkDestination = HomeDeeplinkDestination.NONE
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeFragmentArgs {
            return HomeFragmentArgs(
                if (bundle.apply { classLoader = HomeFragmentArgs::class.java.classLoader }.containsKey("deeplinkDestination")) {
                    if (Parcelable::class.java.isAssignableFrom(HomeDeeplinkDestination::class.java) ||
                        Serializable::class.java.isAssignableFrom(HomeDeeplinkDestination::class.java)
                    ) {
                        // A key that is present but holds null throws IllegalArgumentException
                        // instead of using the default; enums implement Serializable and so pass
                        // the check above.
                        bundle.get("deeplinkDestination") as HomeDeeplinkDestination?
                            ?: throw IllegalArgumentException("Argument \"deeplinkDestination\" is marked as non-null but was passed a null value.")
                    } else {
                        throw UnsupportedOperationException(HomeDeeplinkDestination::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    HomeDeeplinkDestination.NONE
                }
            )
        }
    }
}
