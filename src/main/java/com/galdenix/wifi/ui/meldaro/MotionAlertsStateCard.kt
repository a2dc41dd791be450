/*
 * Shows whether motion alerts are on as a clickable card: the layout is inflated at construction,
 * attaching to a window asks the view model for the motion alerts state, and each rendered state
 * is mapped from its isMotionEnabled flag to a UI model whose text, icon and tint resources are
 * applied to the two child views. The injected mapper must be set before the first render.
 */
package com.galdenix.wifi.ui.meldaro

import ui.actions.SecondaryClickListener
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galdenix.common.ui.viewmodel.viewModels
import com.galdenix.wifi.presentation.meldaro.motionalerts.MotionAlertsStateViewModel
import com.plumewifi.plume.R
import app.valranor.contract.ViewState
import javax.inject.Inject
import app.featureconfiguration.mapping.FeatureStateToBooleanMapper
import mapping.MotionAlertsStatePresentationToUiMapper
import model.MotionAlertsStateUiModel
import app.motion3.MotionAlertsStateViewState as MotionAlertsViewState
import viewmodelcard.ViewModelCard

class MotionAlertsStateCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewModelCard(context, attrs, DEFAULT_STYLE) {

    @Inject
    lateinit var motionAlertsStatePresentationToUiMapper: MotionAlertsStatePresentationToUiMapper

    @Inject
    lateinit var motionAlertsStateUiToPresentationMapper: FeatureStateToBooleanMapper

    /**
     * Assigned only in renderViewState, so reading it before the first render throws
     * UninitializedPropertyAccessException.
     */
    lateinit var uiState: MotionAlertsStateUiModel
    private val motionStateText by lazy { findViewById<TextView>(R.id.motion_alerts_state_text) }
    private val motionStateIcon by lazy { findViewById<ImageView>(R.id.motion_alerts_state_icon) }

    override val viewModel: MotionAlertsStateViewModel by viewModels()

    init {
        inflate(context, R.layout.card_motion_alert_state, this)
    }

    override fun renderViewState(viewState: ViewState) {
        // Any ViewState that is not a MotionAlertsViewState throws ClassCastException here.
        with(viewState as MotionAlertsViewState) {
            uiState = motionAlertsStatePresentationToUiMapper.toUi(isMotionEnabled)
        }
        motionStateText.text = resources.getString(uiState.textResId)
        motionStateIcon.setImageResource(uiState.iconResId)
        // SRC_IN keeps the icon's shape and alpha but replaces its colours with the mapped tint.
        motionStateIcon.setColorFilter(
            ContextCompat.getColor(context, uiState.colorResId),
            PorterDuff.Mode.SRC_IN
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach, so a card that is detached and re-attached requests the state
        // again.
        viewModel.fetchMotionAlertsState()
        setOnClickListener(SecondaryClickListener(this, 5))
    }

    companion object {
        private const val DEFAULT_STYLE = 0
    }
}
