/*
 * Forwards each ViewPager2 page-selection event to a lambda with the selected position.
 */
package app.viewpager

import androidx.viewpager2.widget.ViewPager2

class PageSelectedCallback(
    val callback: (Int) -> Unit
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        callback(position)
    }
}
