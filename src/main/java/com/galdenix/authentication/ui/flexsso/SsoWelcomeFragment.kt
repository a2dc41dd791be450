/*
 * Shows the SSO welcome layout and turns a tap on its launch-setup button into a startClaim call
 * on the view model. The fragment hands that view model to its base class through the viewModel
 * override, typed as BaseViewModel over the shared view state and DialogCommand, and receives its
 * destination mapper by injection.
 */
package com.galdenix.authentication.ui.flexsso

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.galdenix.authentication.presentation.flex.sso.SsoWelcomeViewModel
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.plumewifi.plume.R
import contract.DialogCommand
import app.valranor.contract.ViewState as SsoWelcomeViewState
import javax.inject.Inject
import app.navigation.signin.SignInDestinationMapper as SsoWelcomeDestinationMapper

/**
 * Fragment for the SSO Welcome screen.
 * This screen provides an entry point for users to start their setup.
 */
class SsoWelcomeFragment : Hilt_SsoWelcomeFragment<SsoWelcomeViewState, DialogCommand>() {

    private val ssoWelcomeViewModel: SsoWelcomeViewModel by viewModels()

    @Inject
    override lateinit var destinationMapper: SsoWelcomeDestinationMapper

    override val layoutId: Int = R.layout.fragment_sso_welcome
    /**
     * Each read returns the same instance that viewModels() created, exposed under the base
     * class's generic type.
     */
    override val viewModel: BaseViewModel<SsoWelcomeViewState, DialogCommand> get() = ssoWelcomeViewModel
    override val isStatusBarManaged: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is attached after super.onViewCreated has run, and requireView throws an
        // IllegalStateException if no view exists.
        requireView().findViewById<View>(R.id.welcome_launch_setup_button).setOnClickListener {
            ssoWelcomeViewModel.startClaim()
        }
    }
}
