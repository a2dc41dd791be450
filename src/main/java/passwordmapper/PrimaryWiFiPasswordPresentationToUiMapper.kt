package passwordmapper

import android.content.res.Resources
import com.plumewifi.plume.R
import password.PasswordState
import passwordlist.ListItemModel

/**
 * Turns a password choice into the row the selection list shows, by the rules of PasswordSummaryMapper (another
 * version of this list model): the last row is the new password ("create new" while empty, editable once it has
 * text), every other row an existing key with its devices in use. The password selection fragment maps each choice
 * with it; the adapter binds PasswordState.
 */
class PrimaryWiFiPasswordPresentationToUiMapper(
    private val resources: Resources
) {
    fun map(input: ListItemModel): PasswordState =
        if (input.isLast) {
            PasswordState.NewPassword(
                input.title.ifEmpty { resources.getString(R.string.primary_wifi_password_create_new) },
                isEditVisible = input.title.isNotEmpty()
            )
        } else {
            PasswordState.ExistingPassword(
                input.title,
                input.subtitle,
                if (input.subtitle == 0) resources.getString(R.string.wpa3_password_not_in_use)
                else resources.getQuantityString(R.plurals.wpa3_password_in_use, input.subtitle, input.subtitle)
            )
        }
}
