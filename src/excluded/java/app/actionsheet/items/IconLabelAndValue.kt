/*
 * Describes an action sheet row with an icon, a primary label and a secondary label, and supplies
 * through its getters the resource ids that the shared binder interfaces read. bind() fills the
 * icon, the primary text and the secondary label, then installs an ActionSheetItemClickListener
 * with id 0, which calls back onItemClicked. Primary style, colours and layout can be overridden
 * per instance, while the secondary label colour and the gravity are fixed.
 */
package app.actionsheet.items

import android.view.Gravity
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import com.plumewifi.plume.R
import ui.actionsheet.ActionSheetIconItem
import ui.actionsheet.ActionSheetProgressItem
import ui.actionsheet.ActionSheetSecondaryLabelItem
import ui.actionsheet.ActionSheetTextItem
import com.galdenix.common.ui.core.widgets.actionsheet.item.ActionSheetItem as CommonActionSheetItem

/**
 * As a data class, its equality, hashCode and copy cover only the constructor values; the two
 * private fields below are left out.
 */
data class IconLabelAndValue(
    val label: String,
    @ColorRes val primaryLabelColorResourceId: Int = R.color.still_800,
    @StyleRes val primaryLabelStyleResourceId: Int = R.style.Title,
    val secondaryLabel: String,
    @StyleRes val secondaryLabelStyleResourceId: Int = R.style.Title,
    @DrawableRes val iconResourceId: Int,
    @ColorRes val iconColorResourceId: Int = R.color.still_800,
    @LayoutRes val layout: Int = R.layout.view_action_sheet_item_icon_label_value,
    val onItemClicked: () -> Unit,
    override val isLoading: Boolean = false
) : ActionSheetItem(layout),
    ActionSheetIconItem,
    ActionSheetTextItem,
    ActionSheetSecondaryLabelItem,
    ActionSheetProgressItem {

    private val secondaryLabelColorResourceId = R.color.still_500
    private val gravity = Gravity.TOP or Gravity.START

    override fun bind(view: CommonActionSheetItem) {
        bindIcon(view)
        bindText(view, primaryLabelStyleResourceId)
        bindSecondaryLabel(view, secondaryLabelStyleResourceId)
        // Passing this with id 0 makes the shared listener cast it back to IconLabelAndValue and
        // invoke onItemClicked.
        view.setOnClickListener(ActionSheetItemClickListener(this, 0))
    }

    override fun getTextColorAttr(): Int = primaryLabelColorResourceId

    override fun getText(): CharSequence = label

    override fun getSecondaryLabelColorAttr(): Int = secondaryLabelColorResourceId

    override fun getIconTintAttr(): Int = iconColorResourceId

    override fun isMultiline(): Boolean = false

    override fun getIconRes(): Int = iconResourceId

    override fun getGravity(): Int = gravity

    override fun getSecondaryLabel(): CharSequence = secondaryLabel

    /**
     * Returns layout, which is the same value given to the base class, so decorateRoot inflates
     * the constructor's layout.
     */
    override fun getLayoutResId(): Int = layout
}
