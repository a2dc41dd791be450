package com.galdenix.wifi.ui.devicedetails.widget

import android.content.Context
import android.util.AttributeSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class ValvaDorAppBarLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : AppBarLayout(context, attributeSet, 0) {

    /**
     * Each call builds a new Behavior, so no state carries over between calls. Its drag callback
     * refuses every drag.
     */
    override fun getBehavior(): CoordinatorLayout.Behavior<AppBarLayout> {
        return Behavior().apply {
            setDragCallback(ValvaDorAppBarLayout.OffsetChangedListener())
        }
    }

    class OffsetChangedListener : AppBarLayout.Behavior.DragCallback() {
        override fun canDrag(appBarLayout: AppBarLayout): Boolean = false
    }
}
