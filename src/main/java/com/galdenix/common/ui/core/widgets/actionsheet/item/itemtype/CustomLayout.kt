/*
 * An action sheet item type backed by a layout resource. Its bind sets a click listener on the row
 * that runs onItemClicked, and getLayoutResId reports the layout it was built with.
 */
package com.galdenix.common.ui.core.widgets.actionsheet.item.itemtype

import app.actionsheet.items.ActionSheetItem as LayoutActionItem
import com.galdenix.common.ui.core.widgets.actionsheet.item.ActionSheetItem
import com.plumewifi.plume.R

class CustomLayout : LayoutActionItem {
    private val layoutRes: Int
    private val onItemClicked: () -> Unit

    /**
     * Layout-only form: a click on the row does nothing.
     */
    constructor(layoutRes: Int) : super(layoutRes) {
        this.layoutRes = layoutRes
        this.onItemClicked = {  }
    }

    /**
     * Click form: the layout is fixed and only the click action is supplied.
     */
    constructor(
        onItemClicked: () -> Unit
    ) : super(R.layout.item_buy_aon_or_setup_pod_action_sheet) {
        this.layoutRes = R.layout.item_buy_aon_or_setup_pod_action_sheet
        this.onItemClicked = onItemClicked
    }

    /**
     * Each bind replaces any earlier click listener on the row.
     */
    override fun bind(view: ActionSheetItem) {
        view.setOnClickListener { onItemClicked() }
    }

    override fun getLayoutResId(): Int = layoutRes
}
