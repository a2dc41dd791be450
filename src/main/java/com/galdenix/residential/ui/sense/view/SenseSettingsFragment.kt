/*
 * Shows the sense settings screen, where each MotionState from MotionViewModel sets whether the
 * settings card is visible and whether the container blocks touches. onStart fixes which sections
 * of the card appear. A click on the container reaches the view model only while the current state
 * is enabled. Views are looked up on each access, so they work only while the fragment has a view.
 */
package com.galdenix.residential.ui.sense.view

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.common.ui.view.InterceptTouchLinearLayout
import com.galdenix.residential.presentation.sense.MotionViewModel
import com.galdenix.wifi.ui.meldaro.settings.MotionSettingsCard
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import java.util.Objects
import javax.inject.Inject
import app.sense.navigation.SenseSettingsDestinationMapper
import motionstate.MotionState
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class SenseSettingsFragment : Hilt_SenseSettingsFragment<ViewState, ErrorState>() {

    override val viewModel: MotionViewModel by viewModels()
    override val layoutId = R.layout.fragment_sense_settings

    @Inject
    override lateinit var destinationMapper: SenseSettingsDestinationMapper

    override fun onViewStateChanged(viewState: ViewState) {
        // The cast throws ClassCastException if the view model emits any ViewState that is not a
        // MotionState.
        viewState as MotionState
        card.isVisible = viewState.isSenseVisible
        containerLayout.shouldInterceptTouch = viewState.isTouchBlocked
        // A blocked container is also dimmed: isTouchBlocked true gives alpha 0.5f, and false
        // restores 1.0f.
        containerLayout.alpha = if (viewState.isTouchBlocked) 0.5f else 1.0f
    }

    override fun onStart() {
        super.onStart()
        with(card) {
            setPetsSettingsVisible(true)
            setMotionSettingTitleVisible(false)
            setSenseDetectionVisible(true)
            showContentOnSettingEnabled = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appBar.setOnActionListener(
            ActionBarListener(
                onSaveListener = { Objects.requireNonNull(viewModel) },
                onCloseListener = { viewModel.navigateBack() }
            )
        )
        containerLayout.setOnClickListener {
            // This reads the view model's current state at click time rather than the last
            // rendered one, and the same MotionState cast applies.
            if ((viewModel.currentViewState() as MotionState).isEnabled) {
                viewModel.onRenewNowAction()
            }
        }
    }

    /**
     * This is looked up through requireView on every access, so using it before onViewCreated or
     * after onDestroyView throws IllegalStateException.
     */
    private val card: MotionSettingsCard
        get() = requireView().findViewById(R.id.sense_settings_card_view)

    private val appBar: ActionAppBar
        get() = requireView().findViewById(R.id.sense_settings_app_bar)

    private val containerLayout: InterceptTouchLinearLayout
        get() = requireView().findViewById(R.id.sense_settings_container)
}
