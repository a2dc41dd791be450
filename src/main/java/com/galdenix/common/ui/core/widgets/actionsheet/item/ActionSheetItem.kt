/*
 * A sheet row whose content comes from its ActionItem type. Assigning a different type clears the
 * children and lets the new type decorate this view. Every assignment, including one of an equal
 * type, binds the type again.
 */
package com.galdenix.common.ui.core.widgets.actionsheet.item

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.actionsheet.items.ActionItem
import app.actionsheet.items.NoOpActionSheetItemDecorator

class ActionSheetItem(context: Context) : ConstraintLayout(context, null, 0) {

    /**
     * A no-op until a host assigns a dismiss action.
     */
    var dismissDialog: () -> Unit = {}

    var type: ActionItem = NoOpActionSheetItemDecorator
        set(value) {
            // Equal types keep the existing child views, so the assignment only rebinds them.
            if (field != value) {
                removeAllViews()
                value.decorateRoot(this)
            }

            field = value

            value.bind(this)
        }

    /**
     * Uses LinearLayout params, so it expects a LinearLayout parent; it returns this for chaining.
     */
    fun fillWidth(): ActionSheetItem {
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return this
    }
}
