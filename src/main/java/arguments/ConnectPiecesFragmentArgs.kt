package arguments

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the connect-the-pieces screen (BeldaVexFragment reads only closeOnBackPress). Every
 * direction into the screen (OnboardingDirections.ActionToBeldaVexOnboarding, BeldaVexArgs,
 * SelectNodeSetUpToBeldaVexArgs) puts that flag under "enableBackNavigation".
 */
data class ConnectPiecesFragmentArgs(
    val closeOnBackPress: Boolean = false
) : NavArgs {

    companion object {
        private const val ENABLE_BACK_NAVIGATION_KEY = "enableBackNavigation"

        @JvmStatic
        fun fromBundle(bundle: Bundle): ConnectPiecesFragmentArgs {
            bundle.classLoader = ConnectPiecesFragmentArgs::class.java.classLoader
            return ConnectPiecesFragmentArgs(bundle.getBoolean(ENABLE_BACK_NAVIGATION_KEY, false))
        }
    }
}
