/*
 * Holds the navigation action to the modify freeze action sheet. It packs the required model into
 * the Bundle as a Parcelable or a Serializable, or fails.
 */
package app.device.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galdenix.wifi.ui.freeze.actionsheet.model.ModifyFreezeUiModel
import com.plumewifi.plume.R
import java.io.Serializable

data class DeviceDetailsFragmentToModifyFreezeActionSheet(
    val modifyFreezeUiModel: ModifyFreezeUiModel
) : NavDirections {

    override val actionId: Int = R.id.deviceDetailsFragment_to_modifyFreezeActionSheet

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The branch is chosen by the declared class, not the instance, so every call takes
            // the same path.
            if (Parcelable::class.java.isAssignableFrom(ModifyFreezeUiModel::class.java)) {
                result.putParcelable("modifyFreezeUiModel", modifyFreezeUiModel as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ModifyFreezeUiModel::class.java)) {
                result.putSerializable("modifyFreezeUiModel", modifyFreezeUiModel as Serializable)
            } else {
                // Thrown while the navigation library reads arguments, not when the action is
                // constructed.
                throw UnsupportedOperationException(
                    ModifyFreezeUiModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
}
