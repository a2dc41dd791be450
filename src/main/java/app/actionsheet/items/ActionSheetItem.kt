/*
 * Base for action sheet items that inflate one layout into the sheet's root; subclasses may
 * override getLayoutResId to choose it.
 */
package app.actionsheet.items

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import inflation.inflateView

abstract class ActionSheetItem(@LayoutRes private val layoutResId: Int) :
    ActionItem {

    final override fun decorateRoot(root: ViewGroup) {
        root.inflateView(getLayoutResId(), true)
    }

    open fun getLayoutResId(): Int = layoutResId
}
