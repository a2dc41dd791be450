/*
 * Describes the navigation action from the LTE node gateway transition screen to the
 * SwitchToBradeVia screen. Unlike the sibling actions, its context argument is required and has no
 * default, so callers must supply one. The arguments bundle is built on each read and fails at
 * that point if the context type can be neither parcelled nor serialized.
 */
package onboarding.navigation.args

import android.os.Bundle
import android.os.Parcelable

import com.galdenix.node.onboarding.ui.switchtoroutermode.model.SwitchToBradeViaContextUiModel
import com.plumewifi.plume.R

import java.io.Serializable

import androidx.navigation.NavDirections

data class ActionRequiredLteNodeGatewayTransitionFragmentToSwitchToBradeViaFragment(
    val switchToBradeViaContext: SwitchToBradeViaContextUiModel
) : NavDirections {

    private val actionIdRes: Int = R.id.action_requiredLteNodeGatewayTransitionFragment_to_switchToBradeViaFragment

    // Navigation action id
    override val actionId: Int get() = actionIdRes

    override val arguments: Bundle get() {
        val result = Bundle()
        // As in the other actions, Parcelable wins when the type is both Parcelable and
        // Serializable.
        if (Parcelable::class.java.isAssignableFrom(SwitchToBradeViaContextUiModel::class.java)) {
            result.putParcelable("switchToBradeViaContext", switchToBradeViaContext as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SwitchToBradeViaContextUiModel::class.java)) {
            result.putSerializable("switchToBradeViaContext", switchToBradeViaContext as Serializable)
        } else {
            // The failure surfaces only when arguments is read, usually when navigation starts,
            // not when the action object is built.
            throw UnsupportedOperationException(
                SwitchToBradeViaContextUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }
}
