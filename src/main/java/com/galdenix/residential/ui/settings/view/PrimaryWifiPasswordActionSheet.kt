/*
 * Shows a bottom sheet with two password actions: editing the Wi-Fi password and copying it to the
 * clipboard. The edit action reports an analytics event and asks the view model to navigate. The
 * view model then emits a navigation command, which this sheet observes, maps to a destination id
 * and passes to navigateSafely. The copy action uses the password from the navigation arguments
 * and shows a success banner. Both actions dismiss the sheet.
 */
package com.galdenix.residential.ui.settings.view

import accesscontrol.AccessControlNavigation
import app.actionsheet.items.IconTextItem
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import args.PrimaryWifiPasswordActionSheetArgs
import app.ui.ext.copyToClipboard
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.core.widgets.NotificationBanner
import com.galdenix.residential.presentation.settings.PrimaryWifiPasswordActionViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.navigateSafely
import analytics.AnalyticsEvent
import analytics.PasswordAction
import javax.inject.Inject
import onboarding.navigation.PrimaryWifiDestinationMapper

/**
 * Topic: Settings
 *
 * This Bottom Sheet Dialog shows all actions available for adapt wifi's password.
 */
@AndroidEntryPoint
class PrimaryWifiPasswordActionSheet : Hilt_PrimaryWifiPasswordActionSheet() {

    /**
     * Fragment-scoped view model that receives the edit request and publishes navigationCommands,
     * which the observer set up in onViewCreated turns into navigation.
     */
    override val viewModel by viewModels<PrimaryWifiPasswordActionViewModel>()

    /**
     * Navigation arguments, read only when the copy item is tapped, so the password is taken at
     * that moment.
     */
    private val navArgs by navArgs<PrimaryWifiPasswordActionSheetArgs>()

    /**
     * Injected mapper that the navigation observer uses to turn each emitted command into a
     * destination id.
     */
    @Inject
    lateinit var destinationMapper: PrimaryWifiDestinationMapper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val editPasswordTitle = resources.getString(R.string.adapt_settings_wifi_password_edit_action_label)
        val copyPasswordTitle = resources.getString(R.string.adapt_settings_wifi_password_copy_action_label)
        // Each item performs its own work and then calls dismiss(), so the sheet closes after
        // either action.
        val actionItemList = listOf(
            IconTextItem(
                iconResId = R.drawable.ic_edit_black,
                label = editPasswordTitle,
                onItemClicked = {
                    globalAnalyticsReporter().report(
                        AnalyticsEvent.HomeEvent.HomeAdaptTapEvent.PrimaryPassword(
                            PasswordAction.EditPasswordAction.INSTANCE
                        )
                    )
                    viewModel.navigate(AccessControlNavigation.editPassword)
                    dismiss()
                }
            ),
            IconTextItem(
                iconResId = R.drawable.ic_copy_dark,
                label = copyPasswordTitle,
                onItemClicked = {
                    requireContext().copyToClipboard(navArgs.password)
                    NotificationBanner.SuccessBanner(
                        requireContext(),
                        getString(R.string.adapt_settings_wifi_password_copy_success_message)
                    ).show()
                    dismiss()
                }
            )
        )
        addActionItems(actionItemList)
        // The observer is tied to viewLifecycleOwner, so commands are handled only while this
        // sheet's view exists.
        viewModel.navigationCommands.observe(viewLifecycleOwner) { command ->
            navigateSafely(
                destinationId = destinationMapper.mapDestination(command),
                featureKey = "PrimaryWifiPasswordActionSheet",
                navController = findNavController()
            )
        }
    }

    private companion object {
        const val DEFAULT_INDEX = 0
    }
}
