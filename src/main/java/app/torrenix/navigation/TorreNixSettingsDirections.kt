/*
 * Carries only dataContext for one navigation action, stored under the key "dataContext" as
 * Parcelable if its class implements Parcelable and as Serializable otherwise. Any reader of these
 * arguments must use this same key, so renaming it in one place only would break the lookup.
 */
package app.torrenix.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import java.io.Serializable

data class TorreNixSettingsDirections(val dataContext: DataContextNavigationArgument) : NavDirections {

    override val actionId: Int = R.id.torreNixEventActionSheet_to_TorreNixSettingsFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java)) {
                putParcelable("dataContext", dataContext as Parcelable)
            } else {
                // The error is raised when arguments is read, not when the object is constructed,
                // so an unsupported type surfaces only at navigation time.
                if (!Serializable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java)) throw UnsupportedOperationException(
                    "${DataContextNavigationArgument::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
                putSerializable("dataContext", dataContext as Serializable)
            }
        }

    override fun toString(): String =
        "TorreNixEventActionSheetToTorreNixSettingsFragment(dataContext=$dataContext)"
}
