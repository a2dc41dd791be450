/*
 * Sets up a ViewPager2 with a parallax page transformer and spacing decoration.
 */
package app.ui.view2

import androidx.viewpager2.widget.ViewPager2
import app.ralreno.SpacingItemDecoration

fun ViewPager2.setupPager(
    viewPagerPageOffset: Float,
    viewPagerContentStart: Float,
    viewPagerContentEnd: Float
) {
    // Keeps one page on each side of the current page laid out.
    offscreenPageLimit = 1
    setPageTransformer(
        ParallaxPageTransformer(offset = viewPagerPageOffset + viewPagerContentEnd)
    )
    // The float insets are truncated to whole pixels.
    addItemDecoration(SpacingItemDecoration(viewPagerContentStart.toInt(), viewPagerContentEnd.toInt()))
}
