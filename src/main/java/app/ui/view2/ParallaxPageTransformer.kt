/*
 * Moves each ViewPager2 page sideways by the offset in proportion to its position. With offset 40
 * and position 0.5, translationX becomes -20.
 */
package app.ui.view2

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class ParallaxPageTransformer(private val offset: Float) :
    ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.translationX = -offset * position
    }
}
