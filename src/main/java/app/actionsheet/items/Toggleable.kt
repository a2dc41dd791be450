/*
 * An action sheet row with a title, a subtitle and a switch; while loading, the switch gives way
 * to a progress indicator. The public constructor fixes the toggle layout and turns the divider
 * on, while the primary constructor is private. bind fills in the texts and divider, syncs the
 * switch with isChecked, then routes both switch changes and row taps through the dispatcher
 * classes to onItemChecked.
 */
package app.actionsheet.items

import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible
import com.galdenix.common.ui.core.widgets.actionsheet.item.ActionSheetItem as ActionSheetItemView
import com.plumewifi.plume.R
import ui.actionsheet.ActionSheetDividable
import ui.actionsheet.ActionSheetProgressItem
import ui.actionsheet.ActionSheetSecondaryLabelItem
import ui.actionsheet.ActionSheetTextItem

/**
 * As a data class, equality and copy include onItemChecked, so two items with otherwise equal
 * fields are unequal unless their lambda objects compare equal.
 */
data class Toggleable private constructor(
    val layout: Int,
    val label: String,
    override val secondaryLabel: String,
    override val isLoading: Boolean,
    val showDivider: Boolean,
    val onItemChecked: (Boolean) -> Unit,
    val isChecked: Boolean
) : ActionSheetItem(
    layoutResId = R.layout.view_action_sheet_item_toggle
), ActionSheetDividable, ActionSheetProgressItem, ActionSheetTextItem,
    ActionSheetSecondaryLabelItem {

    constructor(
        label: String,
        secondaryLabel: String,
        isLoading: Boolean,
        onItemChecked: (Boolean) -> Unit,
        isChecked: Boolean
    ) : this(
        R.layout.view_action_sheet_item_toggle,
        label,
        secondaryLabel,
        isLoading,
        true,
        onItemChecked,
        isChecked
    )

    val titleColorResourceId = R.color.still_800
    val subtitleColorResourceId = R.color.still_500
    val showSwitch = true

    override val gravity = Gravity.START or Gravity.CENTER_VERTICAL
    override val textColorAttr = titleColorResourceId
    override val text = label
    val secondaryText = secondaryLabel
    override val secondaryLabelColorAttr = subtitleColorResourceId
    override val isMultiline = showSwitch
    override fun isDividerVisible() = showDivider

    override fun bind(view: ActionSheetItemView) {
        ActionSheetTextItem.TextBinder.bindText(this, view, R.style.Title)
        ActionSheetSecondaryLabelItem.SecondaryLabelBinder.bindSecondaryLabel(
            this,
            view,
            R.style.Subtitle_1
        )
        ActionSheetDividable.DividerBinder.bindDivider(this, view)
        val switchView = view.findViewById<SwitchCompat>(R.id.action_sheet_item_switch)
        // The top divider follows showDivider alongside the divider binder; with the public
        // constructor, showDivider is always true, so the divider is always shown.
        view.findViewById<View>(R.id.action_sheet_item_top_divider).isVisible = showDivider
        // isChecked is set before the listener below is replaced. A listener left from an earlier
        // bind of a recycled view is cleared first so it does not fire for this change.
        switchView.setOnCheckedChangeListener(null)
        switchView.isChecked = isChecked
        switchView.isVisible = !isLoading
        view.findViewById<View>(R.id.action_sheet_item_progress_indicator).isVisible = isLoading
        // From here on, a toggle made by the user or by the row tap below calls onItemChecked with
        // the new state. For example, if the row is unchecked and not loading, a row tap sets the
        // switch to true and onItemChecked(true) runs.
        switchView.setOnCheckedChangeListener(CheckedChangeDispatcher(this, 0))
        view.setOnClickListener(DispatchingClickListener(this, switchView, 0))
    }

    override fun getLayoutResId() = layout

    override fun findProgressIndicator(view: View): View = ActionSheetProgressItem.ProgressBinder.findProgressView(view)

    override fun decorateIcon(decorator: ActionItem, iconContainer: View, progressIndicator: View) {
        ActionSheetProgressItem.ProgressBinder.bindProgress(this, decorator, iconContainer, progressIndicator)
    }
}
