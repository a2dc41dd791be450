/*
 * Shifts each ViewPager2 page sideways against its scroll position by the fragment's cardOffsetX.
 * With an offset of 40, a page at position 1 moves to -40.
 */
package onboarding.nortator.navigation

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.galdenix.node.onboarding.ui.nortator.NortaTorFragment

class NortaTorPageTransformer(
    val fragment: NortaTorFragment
) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.translationX =
            -fragment.cardOffsetX * position
    }
}
