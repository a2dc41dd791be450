/*
 * Adds a vertical Material divider decoration to a RecyclerView, taking its color, thickness and
 * insets from resources, with defaults for color and insets.
 */
package app.ui.view

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import app.color.resolveViewThemeColor
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.plumewifi.plume.R
import kotlin.math.roundToInt

fun RecyclerView.addDividers(
    @ColorRes color: Int = R.color.tertiary,
    @DimenRes startMargin: Int = R.dimen.list_item_divider_default_start_margin,
    @DimenRes endMargin: Int = R.dimen.list_item_divider_default_end_margin
) {
    val itemDecor = MaterialDividerItemDecoration(context, MaterialDividerItemDecoration.VERTICAL).apply {
        // Thickness is rounded while the insets below are truncated, e.g. 1.5px becomes a
        // thickness of 2 but an inset of 1.
        dividerThickness = resources.getDimension(R.dimen.list_item_divider_thickness).roundToInt()
        dividerInsetStart = resources.getDimension(startMargin).toInt()
        dividerInsetEnd = resources.getDimension(endMargin).toInt()
        dividerColor = resolveViewThemeColor(color)
        // No divider is drawn after the final item.
        isLastItemDecorated = false
    }
    // Each call adds another decoration, so calling this twice draws two sets of dividers.
    addItemDecoration(itemDecor)
}
