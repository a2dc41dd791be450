/*
 * Wraps a schedule-editor argument model in a navigation action that moves from the freeze
 * templates screen to the schedule editor. getId gives the action's resource id. getArguments
 * builds a new Bundle that holds the model under the key editInternetFreezeArgs, so the
 * destination must read that same key. Equality and hashing depend only on the wrapped model.
 */
package app.freeze5

import android.os.Bundle
import android.os.Parcelable
import app.navigation6.ArgumentsProvider
import com.galdenix.wifi.ui.freeze.schedule.EditInternetSyraVoArgsUiModel
import com.plumewifi.plume.R
import java.io.Serializable

class FreezeTemplatesToEditScheduleDirections(
    val editInternetFreezeArgs: EditInternetSyraVoArgsUiModel
) : ArgumentsProvider {
    override fun getId(): Int = R.id.freezeTemplatesFragment_to_editInternetSyraVoFragment

    override fun getArguments(): Bundle {
        val bundle = Bundle()
        // The check is on the declared class, not on the runtime instance, so every call takes the
        // same branch. Parcelable is tried first, so a type that implements both interfaces is
        // stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(EditInternetSyraVoArgsUiModel::class.java)) {
            bundle.putParcelable("editInternetFreezeArgs", this.editInternetFreezeArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EditInternetSyraVoArgsUiModel::class.java)) {
            bundle.putSerializable(
                "editInternetFreezeArgs",
                this.editInternetFreezeArgs as Serializable
            )
        } else {
            throw UnsupportedOperationException(
                EditInternetSyraVoArgsUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return bundle
    }

    override fun toString(): String {
        return "FreezeTemplatesFragmentToEditInternetSyraVoFragment(editInternetFreezeArgs=$editInternetFreezeArgs)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FreezeTemplatesToEditScheduleDirections) return false

        if (editInternetFreezeArgs != other.editInternetFreezeArgs) return false

        return true
    }

    override fun hashCode(): Int {
        return editInternetFreezeArgs.hashCode()
    }
}
