/*
 * Describes navigation from person details to the modify-freeze action sheet, handing it a
 * ModifyFreezeUiModel. The arguments getter writes that model into a new Bundle under the key
 * modifyFreezeUiModel whenever it is read.
 */
package app.injection.persondetails

import android.os.Bundle
import android.os.Parcelable
import com.galdenix.wifi.ui.freeze.actionsheet.model.ModifyFreezeUiModel
import com.plumewifi.plume.R
import androidx.navigation.NavDirections
import java.io.Serializable

data class PersonDetailsToModifyFreezeActionSheetAction(
    private val modifyFreezeUiModel: ModifyFreezeUiModel
) : NavDirections {

    private val id: Int = R.id.personDetailsFragment_to_modifyFreezeActionSheet

    override val actionId: Int get() = id

    override val arguments: Bundle get() = Bundle().apply {

        // Parcelable is tested first, so a model that implements both interfaces is stored with
        // putParcelable. The non-null cast means the model is always present. A type with neither
        // interface throws when arguments is read.
        when {
            Parcelable::class.java.isAssignableFrom(ModifyFreezeUiModel::class.java) -> {
                putParcelable("modifyFreezeUiModel", modifyFreezeUiModel as Parcelable)
            }
            Serializable::class.java.isAssignableFrom(ModifyFreezeUiModel::class.java) -> {
                putSerializable("modifyFreezeUiModel", modifyFreezeUiModel as Serializable)
            }
            else -> throw UnsupportedOperationException(ModifyFreezeUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    override fun toString(): String =
        "PersonDetailsFragmentToModifyFreezeActionSheet(modifyFreezeUiModel=$modifyFreezeUiModel)"
}
