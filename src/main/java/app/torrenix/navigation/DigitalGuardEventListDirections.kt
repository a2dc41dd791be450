/*
 * Builds the Bundle for one navigation action from three values, using the same keys that
 * GuardEventListArgs.fromBundle reads back. The url is stored as a plain string. Each model object
 * is stored as Parcelable when its declared class implements Parcelable, and as Serializable
 * otherwise.
 */
package app.torrenix.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galdenix.residential.ui.torrenix.model.TorreNixEventFilterModel
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import java.io.Serializable

data class DigitalGuardEventListDirections(val eventFilter: TorreNixEventFilterModel, val dataContext: DataContextNavigationArgument, val url: String) : NavDirections {

    /**
     * Resource id of the navigation action this instance triggers; the NavController uses it
     * together with arguments.
     */
    override val actionId: Int = R.id.belleTra_to_digitalGuardEventListFragment

    /**
     * A new Bundle is built on each read, so changes to a returned Bundle do not affect later
     * reads.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("url", url)
            // The check is on the declared class, not the runtime object, so every instance takes
            // the same branch, and a class implementing both interfaces is always stored as
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(TorreNixEventFilterModel::class.java)) {
                putParcelable("eventFilter", eventFilter as Parcelable)
            } else {
                // Reached only when the class implements neither interface; the getter then throws
                // instead of writing an argument that could not be read back.
                if (!Serializable::class.java.isAssignableFrom(TorreNixEventFilterModel::class.java)) throw UnsupportedOperationException(
                    "${TorreNixEventFilterModel::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
                putSerializable("eventFilter", eventFilter as Serializable)
            }
            if (Parcelable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java)) {
                putParcelable("dataContext", dataContext as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java)) throw UnsupportedOperationException(
                    "${DataContextNavigationArgument::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
                putSerializable("dataContext", dataContext as Serializable)
            }
        }

    override fun toString(): String =
        "BelleTraToDigitalGuardEventListFragment(eventFilter=$eventFilter, dataContext=$dataContext, url=$url)"
}
