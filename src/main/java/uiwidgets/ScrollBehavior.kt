/*
 * Listens to the app bar's collapse offsets. For each offset that differs from the last one
 * applied, it defers an AppBarHeightUpdater run to the app bar's next pre-draw pass, when layout
 * sizes are current.
 */
package uiwidgets

import androidx.core.view.doOnPreDraw
import com.google.android.material.appbar.AppBarLayout
import com.galdenix.common.ui.widget.CollapsingAppBar

class ScrollBehavior(
    private val appBar: CollapsingAppBar
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (verticalOffset != appBar.previousHeight) {
            appBar.doOnPreDraw {
                AppBarHeightUpdater(
                    appBar = appBar,
                    layout = appBarLayout,
                    offset = verticalOffset
                ).run()
            }
        }
    }
}
