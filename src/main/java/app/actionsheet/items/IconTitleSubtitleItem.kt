/*
 * An action sheet row with an icon, a title and a subtitle that runs a callback when tapped.
 * Colors and text styles are fixed in the class. bind hands the item to the shared icon, text,
 * secondary label and divider binders and then attaches the click handler. The progress methods
 * let a decorator swap the icon for a progress indicator, driven by isLoading, which is taken from
 * the constant loading.
 */
package app.actionsheet.items

import android.view.Gravity
import android.view.View
import androidx.annotation.DrawableRes
import com.galdenix.common.ui.core.widgets.actionsheet.item.ActionSheetItem as ActionSheetItemView
import com.plumewifi.plume.R
import ui.actionsheet.ActionSheetDividable
import ui.actionsheet.ActionSheetIconItem
import ui.actionsheet.ActionSheetProgressItem
import ui.actionsheet.ActionSheetSecondaryLabelItem
import ui.actionsheet.ActionSheetTextItem

class IconTitleSubtitleItem(
    @DrawableRes val iconResourceId: Int,
    val label: String,
    override val secondaryLabel: String,
    val showDivider: Boolean = false,
    val onItemClicked: () -> Unit,
    val layoutResourceId: Int = R.layout.view_action_sheet_item_icon_title_subtitle
) : ActionSheetItem(iconResourceId),
    ActionSheetIconItem, ActionSheetTextItem, ActionSheetSecondaryLabelItem,
    ActionSheetDividable, ActionSheetProgressItem {

    /**
     * selected and loading are constants rather than constructor values, so the divider and
     * progress state reported below is the same for every instance.
     */
    val selected = false
    val loading = false
    val iconColorResourceId = R.color.still_800
    val titleColorResourceId = R.color.still_800
    val subtitleColorResourceId = R.color.still_500

    override val gravity = Gravity.START or Gravity.CENTER_VERTICAL
    override fun isDividerVisible() = selected
    override val textColorAttr = titleColorResourceId
    override val iconTintAttr = iconColorResourceId
    override val text = label
    val secondaryText = secondaryLabel
    override val iconRes = iconResourceId
    override val isMultiline = showDivider
    override val secondaryLabelColorAttr = subtitleColorResourceId

    /**
     * The inflated layout is taken from layoutResourceId, so a caller can pass another layout; the
     * binders below look up their views in whatever layout this returns.
     */
    override fun getLayoutResId() = layoutResourceId

    override fun bind(view: ActionSheetItemView) {
        ActionSheetIconItem.IconBinder.bindIcon(this, this, view)
        ActionSheetTextItem.TextBinder.bindText(this, view, R.style.Title)
        ActionSheetSecondaryLabelItem.SecondaryLabelBinder.bindSecondaryLabel(
            this,
            view,
            R.style.Subtitle_2
        )
        ActionSheetDividable.DividerBinder.bindDivider(this, view)
        // Each bind replaces the view's click listener, so a recycled view runs only this item's
        // callback.
        view.setOnClickListener {
            onItemClicked.invoke()
        }
    }

    override val isLoading = loading

    override fun findProgressIndicator(view: View): View = ActionSheetProgressItem.ProgressBinder.findProgressView(view)

    override fun decorateIcon(
        decorator: ActionItem,
        iconContainer: View,
        progressIndicator: View
    ) {
        ActionSheetProgressItem.ProgressBinder.bindProgress(
            this,
            decorator,
            iconContainer,
            progressIndicator
        )
    }

}
