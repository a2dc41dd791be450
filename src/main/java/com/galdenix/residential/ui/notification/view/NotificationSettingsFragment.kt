/*
 * Fragment screen for notification settings, backed by NotificationSettingsViewModel through the
 * viewModels delegate. Each new state toggles the empty-state card in onViewStateChanged. Both app
 * bar actions go back through the view model. The injected destinationMapper and the layout id
 * override members of the base class.
 */
package com.galdenix.residential.ui.notification.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.residential.presentation.notification.NotificationSettingsViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import javax.inject.Inject
import notificationsettings.NotificationSettingsState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class NotificationSettingsFragment : Hilt_NotificationSettingsFragment<NotificationSettingsState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    override val layoutId: Int = R.layout.fragment_notification_settings

    override val viewModel: NotificationSettingsViewModel by viewModels<NotificationSettingsViewModel>()

    /**
     * This uses requireView, which throws if a state arrives while the fragment has no view.
     */
    override fun onViewStateChanged(viewState: NotificationSettingsState) {
        requireView().findViewById<View>(R.id.people_notification_settings_card_empty_state)
            .visibility = if (viewState.showEmptyState) View.VISIBLE else View.GONE
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Both listener arguments call navigateBack, so either app bar action leads back.
        requireView().findViewById<ActionAppBar>(R.id.notification_settings_app_bar)
            .setOnActionListener(ActionBarListener({ viewModel.navigateBack() }, { viewModel.navigateBack() }))
    }
}
