/*
 * Fades, slides and scales pages by their offset: pages beyond one page either side are hidden,
 * pages on the left stay full size and fade out fast, and pages on the right fade and shrink.
 */
package app.listeners2

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class DepthPageTransformer : ViewPager2.PageTransformer{
    override fun transformPage(page: View, position: Float) {
        page.apply {
            when{
                position < -1f -> alpha = 0f
                position <= 0f -> {
                    // Reaches zero at -0.25, e.g. -0.1 gives alpha 0.6.
                    alpha = (1 + 4*position).coerceAtLeast(0f)
                    translationX = 0f
                    scaleX = 1f
                    scaleY = 1f
                }
                position <= 1f -> {
                    alpha = 1 - position
                    translationX = width * -position
                    // E.g. position 0.5 gives alpha 0.5, translationX of minus half the width, and
                    // scale 0.875.
                    val scaleFactor = 0.75f + (1 - abs(position)) * 0.25f
                    scaleX = scaleFactor
                    scaleY = scaleFactor
                }
                else -> alpha = 0f
            }
        }
    }

}
