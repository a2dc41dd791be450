/*
 * Navigation action to the edit-schedule screen that carries one argument, written into a fresh
 * Bundle under the key editInternetFreezeArgs each time arguments is read. The argument's class is
 * checked by reflection: Parcelable comes first and Serializable is the fallback. Any other type
 * throws UnsupportedOperationException when the Bundle is built, not when the action is created.
 */
package app.freeze4

import android.os.Bundle
import android.os.Parcelable
import com.galdenix.wifi.ui.freeze.schedule.EditInternetSyraVoArgsUiModel
import com.plumewifi.plume.R
import java.io.Serializable

data class ActionToEditScheduleInternetFreezeFragment(
    val editInternetFreezeArgs: EditInternetSyraVoArgsUiModel,
) : androidx.navigation.NavDirections {
    val id: Int = R.id.action_to_editScheduleInternetFreezeFragment

    /**
     * The casts are checked at run time by the isAssignableFrom tests, so the static cast warning
     * is silenced.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(EditInternetSyraVoArgsUiModel::class.java)) {
            // The key must match the one EditInternetSyraVoFragmentArgs.fromBundle reads.
            result.putParcelable("editInternetFreezeArgs", editInternetFreezeArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EditInternetSyraVoArgsUiModel::class.java)) {
            result.putSerializable("editInternetFreezeArgs", editInternetFreezeArgs as Serializable)
        } else {
            throw UnsupportedOperationException(EditInternetSyraVoArgsUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override val actionId: Int get() = id
}
