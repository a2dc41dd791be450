/*
 * Shows a banner that inflates its own layout and forwards throttled taps on its action view to
 * onSetupWpa3NetworkClicked. The callback does nothing by default and is read when the tap
 * happens, so a caller can replace it at any time.
 */
package com.galdenix.residential.ui.networkrecommendation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.galdenix.common.extensions.setThrottledClickListenerDefaultDelay
import com.plumewifi.plume.R
import inflation.inflateView as inflate

class SetupWpa3NetworkRecommendationBanner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    var onSetupWpa3NetworkClicked: () -> Unit = {}
    /**
     * The lazy lookup first runs in init, after inflate has attached the layout that holds this
     * view.
     */
    private val setupWpa3NetworkNow: View by lazy {
        findViewById(R.id.setup_wpa3_network_banner_action)
    }

    init {
        inflate(R.layout.view_setup_wpa3_network_recommendation_banner, true)
        setupWpa3NetworkNow.setThrottledClickListenerDefaultDelay {
            onSetupWpa3NetworkClicked.invoke()
        }
    }
}
