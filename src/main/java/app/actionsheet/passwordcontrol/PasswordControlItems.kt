package app.actionsheet.passwordcontrol

import android.content.res.Resources
import app.actionsheet.items.IconTextItem
import com.plumewifi.plume.R

/*
 * The edit, copy and delete rows of a Wi-Fi password's control sheet (PasswordControlItemsMapper);
 * they follow the edit and copy rows of PrimaryWifiPasswordActionSheet.
 */

fun editItem(editAction: () -> Unit, resources: Resources) = IconTextItem(
    iconResId = R.drawable.ic_edit_black,
    label = resources.getString(R.string.adapt_settings_wifi_password_edit_action_label),
    onItemClicked = editAction
)

fun copyItem(copyAction: () -> Unit, resources: Resources) = IconTextItem(
    iconResId = R.drawable.ic_copy_dark,
    label = resources.getString(R.string.adapt_settings_wifi_password_copy_action_label),
    onItemClicked = copyAction
)

fun deleteItem(deleteAction: () -> Unit, resources: Resources) = IconTextItem(
    iconResId = R.drawable.ic_trashcan,
    label = resources.getString(R.string.access_settings_wifi_password_delete_action_label),
    primaryColorResId = R.color.sore_600,
    iconColorResId = R.color.sore_600,
    onItemClicked = deleteAction
)
