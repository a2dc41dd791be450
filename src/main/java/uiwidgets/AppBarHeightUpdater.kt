/*
 * Resizes the app bar's partner logo holder to fill the height the app bar layout still shows at
 * the given collapse offset, minus the holder's own padding and margins.
 */
package uiwidgets

import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import com.galdenix.common.ui.widget.CollapsingAppBar
import kotlin.math.abs

class AppBarHeightUpdater(
    private val appBar: CollapsingAppBar,
    private val layout: AppBarLayout,
    private val offset: Int
) : Runnable {

    override fun run() {
        val paddingVertical = appBar.partnerLogoHolder.run { paddingTop + paddingBottom } + ((appBar.partnerLogoHolder.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + ((appBar.partnerLogoHolder.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
        // Example: a layout height of 300, an offset of -100 and padding plus margins of 20 give
        // 300 - 100 - 20 = 180.
        val newPartnerLogoHeight = layout.height - abs(offset) - paddingVertical
        // Storing the offset lets ScrollBehavior ignore later callbacks that report the same
        // offset.
        appBar.previousHeight = offset

        if (appBar.partnerLogoHolder.height != newPartnerLogoHeight) {
            appBar.partnerLogoHolder.run {
                // Throws ClassCastException unless the holder's parent gives it
                // Toolbar.LayoutParams.
                val params = layoutParams as Toolbar.LayoutParams
                params.height = newPartnerLogoHeight
                layoutParams = params
            }
        }
    }
}
