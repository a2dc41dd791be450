/*
 * Builds the action sheet entries for a password menu from the input's PasswordState. It wires the
 * input's callbacks into the items and resolves labels through the injected Resources. The basic,
 * enabled and disabled states all begin with edit and copy. The enabled and disabled states then
 * add a disable or enable entry, a divider and delete. The undefined state yields an empty list.
 * Edit, copy and delete come from shared builder functions, while the enable and disable entries
 * are assembled here.
 */
package app.settings.passwordcontrol

import android.content.res.Resources
import app.actionsheet.items.ActionSheetItem
import app.actionsheet.items.Divider as DividerItem
import app.actionsheet.items.IconTextItem
import app.actionsheet.passwordcontrol.copyItem
import app.actionsheet.passwordcontrol.deleteItem
import app.actionsheet.passwordcontrol.editItem
import app.common.mapper2.UiMapper
import app.state3.PasswordState
import app.settings.passwordcontrol.MapperInput as PasswordMenuInput
import com.plumewifi.plume.R

class PasswordControlItemsMapper(
    private val resources: Resources
) : UiMapper<PasswordMenuInput, List<ActionSheetItem>>() {
    /**
     * with(input) puts passwordMenuType and the edit, copy, enable, disable and delete callbacks
     * in scope, so each branch reads them unqualified.
     */
    override fun mapInput(input: PasswordMenuInput): List<ActionSheetItem> {
        with(input) {
            return when (passwordMenuType) {
                is PasswordState.BasicState -> {
                    listOf(
                        editItem(editAction, resources),
                        copyItem(copyAction, resources),
                    )
                }

                is PasswordState.EnabledState -> {
                    // Enabled order is edit, copy, divider, disable, delete. The divider separates
                    // the first two from disable, whose icon and text both take the sore_600
                    // color.
                    listOf(
                        editItem(editAction, resources),
                        copyItem(copyAction, resources),
                        DividerItem(R.layout.view_action_sheet_password_control_item_divider),
                        IconTextItem(
                            iconResId = R.drawable.ic_disable,
                            label = resources
                                .getString(R.string.access_settings_wifi_password_disable_action_label),
                            primaryColorResId = R.color.sore_600,
                            iconColorResId = R.color.sore_600,
                            onItemClicked = disableAction
                        ),
                        deleteItem(deleteAction, resources)
                    )
                }

                is PasswordState.DisabledState -> {
                    // Disabled order is edit, copy, enable, divider, delete, so here the divider
                    // sits just before delete. The enable item passes no colors and keeps
                    // IconTextItem's default ones.
                    listOf(
                        editItem(editAction, resources),
                        copyItem(copyAction, resources),
                        IconTextItem(
                            iconResId = R.drawable.ic_check_mark,
                            label = resources
                                .getString(R.string.access_settings_wifi_password_enable_action_label),
                            onItemClicked = enableAction
                        ),
                        DividerItem(R.layout.view_action_sheet_password_control_item_divider),
                        deleteItem(deleteAction, resources),
                    )
                }

                is PasswordState.UndefinedState -> listOf()
            }
        }
    }
}
