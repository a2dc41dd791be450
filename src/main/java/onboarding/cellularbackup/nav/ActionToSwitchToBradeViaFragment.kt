package onboarding.cellularbackup.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galdenix.node.onboarding.ui.switchtoroutermode.model.SwitchToBradeViaContextUiModel
import com.plumewifi.plume.R
import java.io.Serializable

/**
 * Navigation action to switch to router mode. The context has no default, so callers must always
 * supply one.
 */
data class ActionToSwitchToBradeViaFragment (
  val switchToBradeViaContext : SwitchToBradeViaContextUiModel
) : NavDirections {
  override val actionId: Int = R.id.action_cellularBackupFragment_to_switchToBradeViaFragment

  override val arguments: Bundle
    get() {
      // Unlike the other actions, this one writes under the key "switchToBradeViaContext" and
      // throws instead of omitting the value.
      return with (Bundle()) {
        if (Parcelable::class.java.isAssignableFrom(SwitchToBradeViaContextUiModel::class.java)) {
          putParcelable("switchToBradeViaContext", this@ActionToSwitchToBradeViaFragment.switchToBradeViaContext as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SwitchToBradeViaContextUiModel::class.java)) {
          putSerializable("switchToBradeViaContext", this@ActionToSwitchToBradeViaFragment.switchToBradeViaContext as Serializable)
        } else {
          throw UnsupportedOperationException(SwitchToBradeViaContextUiModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        this
      }
    }

  override fun toString(): String {
    return "ActionCellularBackupFragmentToSwitchToBradeViaFragment(switchToBradeViaContext=" + switchToBradeViaContext + ")"
  }
}
