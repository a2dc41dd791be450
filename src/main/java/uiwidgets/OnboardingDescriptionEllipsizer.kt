/*
 * Switches the onboarding header's description to the smaller text size if the last laid-out line
 * has an ellipsis. It checks once and does not measure again after shrinking.
 */
package uiwidgets

import android.util.TypedValue
import com.galdenix.common.ui.widget.OnboardingHeaderView
import com.plumewifi.plume.R

class OnboardingDescriptionEllipsizer(
    private val header: OnboardingHeaderView
) : Runnable {

    override fun run() {
        val layout = header.descriptionView.layout
        // A null layout means the text has not been laid out yet, so nothing changes.
        if (layout != null) {
            val ellipsisCount =
                layout.getEllipsisCount(header.descriptionView.lineCount - 1)
            if (ellipsisCount > 0) {
                // getDimension already returns pixels, which is why the unit is COMPLEX_UNIT_PX.
                header.descriptionView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    header.descriptionView.resources.getDimension(R.dimen.text_size_smaller)
                )
            }
        }
    }
}
