/*
 * Turns a list item's password data into a display state. A new password shows either its text or
 * a localized create-new prompt. An existing password shows its text along with a usage label
 * built from the count of online devices.
 */
package app.navigation.destinations5

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.common.model.ListItemModel
import com.plumewifi.plume.R
import password.PasswordState

/**
 * Transforms the [ListItemModel] into [PasswordState].
 */
class PasswordSummaryMapper(private val resources: Resources) :
  UiMapper<ListItemModel, PasswordState>() {

  override fun mapInput(input: ListItemModel): PasswordState {
    return if (input.isNewPassword) {
      val placeholder =
        if (input.password.isEmpty()) {
          resources.getString(R.string.primary_wifi_password_create_new)
        } else {
          input.password
        }
      // The edit icon follows whether any password text exists, so the create-new prompt never
      // shows the icon.
      val editIconVisible = input.password.isNotEmpty()
      PasswordState.NewPassword(
        text = placeholder,
        isEditIconVisible = editIconVisible,
      )
    } else {
      val devicesOnline = input.devicesOnline
      val text = input.password
      // Zero devices gets the separate not-in-use string. Otherwise, for example, 3 devices is
      // passed as both the plural quantity and the format argument.
      val inUseText =
        if (devicesOnline == 0) {
          resources.getString(R.string.wpa3_password_not_in_use)
        } else {
          resources.getQuantityString(R.plurals.wpa3_password_in_use, devicesOnline, devicesOnline)
        }
      PasswordState.ExistingPassword(
        text = text,
        devicesCount = devicesOnline,
        inUseText = inUseText,
      )
    }
  }
}
