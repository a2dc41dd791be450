/*
 * Shows a card with a switch for automatic ISP speed checks, sending user taps out through
 * onAutoCheckSpeedToggled and taking its display state from setFeatureStatus. The layout is
 * inflated in init before any lazily found view is first read, so the lookups find the inflated
 * children. setBasicModeUser shows or removes an overlay separately from the feature state.
 */
package com.galdenix.wifi.ui.isp

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import card.BaseCardView as BaseIspCard
import app.network.ui.IspSpeedTestUiState
import app.ui.view2.gone
import app.ui.view2.invisibleIf as setInvisibleIf
import app.ui.view2.visibleIf as setVisibleIf
import app.ui.view2.visible
import inflation.inflateView
import com.plumewifi.plume.R

class AutoCheckIspSpeedCard @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?) :
    BaseIspCard(context, attributeSet, R.attr.baseCardViewStyle) {

    /**
     * Receives the switch's state after a tap; the default does nothing, so taps are dropped until
     * a caller assigns it.
     */
    var onAutoCheckSpeedToggled : (isChecked: Boolean) -> Unit = {}

    private val autoCheckIspSpeedTestSwitch by lazy {
        findViewById<SwitchCompat>(R.id.autocheck_isp_speed_test_switch)
    }

    private val autoCheckIspSpeedTestProgressIndicator by lazy {
        findViewById<View>(R.id.autocheck_isp_speed_test_progress_indicator)
    }

    private val basicModeOverlay by lazy {
        findViewById<View>(R.id.isp_auto_speed_test_basic_mode_overlay)
    }

    init {
        inflateView(R.layout.card_autocheck_isp_speed, true)
        // A click listener fires only on user taps, not when setFeatureStatus sets isChecked, so
        // state updates never loop back through the callback.
        autoCheckIspSpeedTestSwitch.setOnClickListener {
            onAutoCheckSpeedToggled(autoCheckIspSpeedTestSwitch.isChecked)
        }
    }
    fun setFeatureStatus(status: IspSpeedTestUiState) {
        when (status) {
            is IspSpeedTestUiState.Visible -> {
                autoCheckIspSpeedTestProgressIndicator.setVisibleIf(status.loading)
                autoCheckIspSpeedTestSwitch.setInvisibleIf(status.loading)
                visible()
                autoCheckIspSpeedTestSwitch.isEnabled = true
                autoCheckIspSpeedTestSwitch.isChecked = status.checked
            }
            IspSpeedTestUiState.Hidden -> {
                gone()
            }
            // The switch keeps whatever checked state it last had; only its enabled flag is turned
            // off.
            IspSpeedTestUiState.Disabled -> {
                autoCheckIspSpeedTestProgressIndicator.setVisibleIf(false)
                autoCheckIspSpeedTestSwitch.setInvisibleIf(false)
                visible()
                autoCheckIspSpeedTestSwitch.isEnabled = false
            }
        }
    }

    fun setBasicModeUser(isBasicModeUser: Boolean) {
        basicModeOverlay.visibility = if (isBasicModeUser) View.VISIBLE else View.GONE
    }
}
