package callafen

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the gateway connect-the-pieces screen: whether a screen below it can be navigated back to.
 */
data class BeldaVexArgs(
    val hasBackStack: Boolean = false
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putBoolean(HAS_BACK_STACK_KEY, hasBackStack) }

    companion object {
        private const val HAS_BACK_STACK_KEY = "hasBackStack"

        @JvmStatic
        fun fromBundle(bundle: Bundle): BeldaVexArgs {
            bundle.classLoader = BeldaVexArgs::class.java.classLoader
            return BeldaVexArgs(bundle.getBoolean(HAS_BACK_STACK_KEY, false))
        }
    }
}
