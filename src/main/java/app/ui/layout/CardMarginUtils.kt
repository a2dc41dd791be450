/*
 * Sets a CardView to full width and wrapped height in FrameLayout params, with equal left/right
 * and equal top/bottom margins from dimension resources.
 */
package app.ui.layout

import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import com.plumewifi.plume.R

fun CardView.applyCardMargins() {
    val layoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.WRAP_CONTENT
    )

    // Pixel offsets drop any fractional pixel.
    val horizontalMargin = resources.getDimensionPixelOffset(R.dimen.home_section_horizontal_margin)
    val verticalMargin = resources.getDimensionPixelOffset(R.dimen.home_section_vertical_margin)
    layoutParams.setMargins(
        horizontalMargin,
        verticalMargin,
        horizontalMargin,
        verticalMargin
    )

    this.layoutParams = layoutParams
}
