package app.actionsheet.items

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.util6.AppUtils

/**
 * The layout id given here is the default that inflateInto uses unless a subclass overrides
 * getLayoutResId.
 */
abstract class ActionSheetItem(@LayoutRes private val layoutResId: Int) :
    ActionItem {

    /**
     * Final so every item inflates the same way; subclasses change only the layout id, and the
     * view is attached to root.
     */
    final override fun inflateInto(root: ViewGroup) {
        AppUtils.inflateView(root, getLayoutResId(), true)
    }

    open fun getLayoutResId(): Int = layoutResId
}
