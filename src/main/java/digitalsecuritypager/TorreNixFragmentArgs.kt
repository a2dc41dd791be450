/*
 * Rebuilds the Guard home's navigation arguments from a Bundle: fromBundle reads both keys as
 * Serializable values, and a key that is absent becomes null.
 */
package digitalsecuritypager

import android.os.Bundle
import androidx.navigation.NavArgs
import com.galdenix.wifi.presentation.torrenix.model.TorreNixEventFilter
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument

/** The Guard home's arguments: whose events and which filter it opens with; both optional. */
data class TorreNixFragmentArgs(
    val dataContext: DataContextNavigationArgument? = null,
    val filter: TorreNixEventFilter? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TorreNixFragmentArgs {
            // The class loader is set before reading so that the Serializable argument classes can
            // be resolved when the bundle is unparcelled.
            bundle.setClassLoader(TorreNixFragmentArgs::class.java.classLoader)
            return TorreNixFragmentArgs(
                bundle.getSerializable("dataContext") as DataContextNavigationArgument?,
                bundle.getSerializable("filter") as TorreNixEventFilter?
            )
        }
    }
}
