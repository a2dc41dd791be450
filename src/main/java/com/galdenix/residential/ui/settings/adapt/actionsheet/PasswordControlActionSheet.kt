/*
 * Shows an action sheet of commands for one password, chosen by the password ID in its navigation
 * arguments. After the view is created, the view model gets those arguments and then emits view
 * states and navigation commands. Each state replaces the sheet's items with ones built by the
 * injected mapper from the state's menu type and a set of callbacks. Edit reports an analytics
 * event and leaves the next step to the view model. Copy puts the password on the clipboard and
 * shows a banner. Enable, disable and delete return the current password to the caller as a
 * navigation result.
 */
package com.galdenix.residential.ui.settings.adapt.actionsheet

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import analytics.AnalyticsEvent
import analytics.PasswordAction
import app.ui.ext.copyToClipboard
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.contract.extension.setNavigationResult
import com.galdenix.common.ui.core.widgets.NotificationBanner
import com.galdenix.residential.presentation.settings.adapt.Password
import com.galdenix.residential.presentation.settings.adapt.PasswordControlActionViewModel
import com.galdenix.residential.presentation.settings.adapt.PasswordControlActionViewState
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.navigateSafely
import app.zalnoren.navigation.ZalnoRenEditDestinationMapper
import javax.inject.Inject
import app.residential.navargs.PasswordControlActionSheetArgs
import app.settings.passwordcontrol.PasswordControlItemsMapper
import app.settings.passwordcontrol.MapperInput as PasswordMenuInput

@AndroidEntryPoint
class PasswordControlActionSheet : Hilt_PasswordControlActionSheet() {
    companion object {
        const val requestCode = 0
    }

    /**
     * Turns a menu type and its callbacks into the action items added to the sheet.
     */
    @Inject
    lateinit var passwordMenuTypePresentationToUiMapper: PasswordControlItemsMapper

    /**
     * Turns each navigation command from the view model into a destination for navigateSafely.
     */
    @Inject
    lateinit var destinationMapper: ZalnoRenEditDestinationMapper

    private val viewModelProvider by viewModels<PasswordControlActionViewModel>()
    private val navArgsProvider by navArgs<PasswordControlActionSheetArgs>()

    /**
     * Satisfies the base class's abstract view model with the fragment-scoped instance from
     * viewModels.
     */
    override val viewModel: PasswordControlActionViewModel
        get() = viewModelProvider

    /**
     * Holds NotFound until the first view state arrives. The enable, disable and delete callbacks
     * read this field when tapped, so they return the password from the latest state, not the one
     * they were built with.
     */
    private var password: Password = Password.NotFound

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Passes the navigation arguments before the observers below are attached, so the view
        // model has its input before any state is read.
        viewModel.onViewCreated(navArgsProvider.passwordId, navArgsProvider.forceBasicMode)

        viewModel.viewState.observe(this) { state ->
            password = state.password
            // Each state builds a full new item set. Without clearing first, every later state
            // would add a second copy of the items.
            clearActionItems()

            // Enable, disable and delete hand the chosen action back to the caller as a navigation result
            addActionItems(
                passwordMenuTypePresentationToUiMapper.map(
                    PasswordMenuInput(
                        passwordMenuType = state.passwordMenuType,
                        editAction = {
                            globalAnalyticsReporter().report(
                                AnalyticsEvent.HomeEvent.HomeAdaptTapEvent.PrimaryPassword(
                                    PasswordAction.EditPasswordAction.INSTANCE
                                )
                            )
                            viewModel.onEditClicked()
                            dismiss()
                        },
                        copyAction = {
                            val password = state.passwordMenuType.password
                            requireContext().copyToClipboard(password)
                            NotificationBanner.SuccessBanner(
                                requireContext(),
                                getString(R.string.adapt_settings_wifi_password_copy_success_message)
                            ).show()
                            dismiss()
                        },
                        enableAction = {
                            setNavigationResult(
                                "enable_password_action",
                                this@PasswordControlActionSheet.password
                            )
                            dismiss()
                        },
                        disableAction = {
                            setNavigationResult(
                                "disable_password_action",
                                this@PasswordControlActionSheet.password
                            )
                            dismiss()
                        },
                        deleteAction = {
                            setNavigationResult(
                                "delete_password_action",
                                this@PasswordControlActionSheet.password
                            )
                            dismiss()
                        },
                    )
                )
            )
        }

        viewModel.navigationCommands.observe(viewLifecycleOwner) {
            // The class's simple name is passed with the mapped destination and the nav
            // controller, together with the command's destination.
            navigateSafely(
                destinationMapper.map(it),
                PasswordControlActionSheet::class.java.simpleName,
                findNavController(),
            )
        }
    }
}
