/*
 * Shows the account page in a web view driven by view model state. Each state change loads the
 * state's accountUrl only when it differs from the page already shown, then hides the progress
 * bar. The action bar's close action sends the user back through the view model.
 */
package com.galdenix.residential.ui.account

import app.account.state.AccountViewState
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.common.ui.webview.PlumeWebView
import com.galdenix.residential.presentation.account.AccountViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import app.ui.view2.gone
import java.util.Objects
import javax.inject.Inject
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class AccountFragment : Hilt_AccountFragment<ViewState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    /**
     * The view model is created by the fragment-scoped viewModels delegate and exposed to the base
     * class through the viewModel override.
     */
    private val viewModelDelegate: AccountViewModel by viewModels()
    override val viewModel: AccountViewModel
        get() = viewModelDelegate
    @LayoutRes
    override val layoutId: Int = R.layout.fragment_account

    override fun onViewStateChanged(viewState: ViewState) {
        // The cast throws ClassCastException if any ViewState other than AccountViewState arrives.
        viewState as AccountViewState
        val url = requireView().findViewById<PlumeWebView>(R.id.account_web_view).url
        // Comparing with the current URL avoids reloading the same page, and so losing the web
        // view's own navigation, on every state emission.
        if (viewState.accountUrl != url) {
            requireView().findViewById<PlumeWebView>(R.id.account_web_view)
                .loadUrl(viewState.accountUrl)
        }
        // The progress bar is hidden on every state change, even when no new URL is loaded.
        requireView().findViewById<View>(R.id.account_progress_bar).gone()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ActionAppBar>(R.id.account_action_bar).setOnActionListener(
            ActionBarListener(
                onSaveListener = {
                    // This action only touches the view model and does nothing else.
                    Objects.requireNonNull(viewModel)
                },
                onCloseListener = {
                    viewModel.navigateBack()
                }
            )
        )
    }
}
