/*
 * A static card that inflates the readiness disclaimer layout into itself at construction and adds
 * nothing beyond BaseCardView.
 */
package com.galdenix.personalwellbeing.ui.sleep.widgets

import android.content.Context
import android.util.AttributeSet
import cardviews.BaseCardView
import com.plumewifi.plume.R
import layoututils.inflateView

class PersonalWellbeingReadinessDisclaimerCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseCardView(context, attrs, 0) {

    init {
        inflateView(R.layout.cardview_personal_wellbeing_readiness_disclaimer, true)
    }
}
