/*
 * Shows the terms and conditions page in a web view driven by view model state. When the view is
 * created, the fragment reports an analytics page event and wires the web view and app bar to the
 * view model: a finished page hides progress, page errors are mapped and passed on, and the app
 * bar action navigates back. Each new state loads its URL only when it differs from the page
 * already shown, and shows the progress bar while inProgress is set.
 */
package com.galdenix.authentication.ui.termsandconditions

import app.ui.view2.visibleIf
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.galdenix.authentication.presentation.termsandconditions.TermsAndConditionsViewModel
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionAppBarListener
import com.galdenix.common.ui.webview.PlumeWebView
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import webview.errors.WebViewErrorPresentationMapper as WebViewToPresentationExceptionMapper
import analyticsevents.AnalyticsEvents
import app.common.destination.DestinationMapper as AuthenticationDestinationMapper
import app.common.navigation.GlobalPresentationDestination
import com.galdenix.authentication.presentation.termsandconditions.TermsAndConditionsState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class TermsAndConditionsFragment : Hilt_TermsAndConditionsFragment<TermsAndConditionsState, ErrorState>() {

    @Inject
    lateinit var webViewToPresentationExceptionMapper: WebViewToPresentationExceptionMapper

    override val layoutId = R.layout.fragment_terms_and_conditions
    override val backgroundColorId = R.color.white
    private val viewModelDelegate by viewModels<TermsAndConditionsViewModel>()

    @Inject
    override lateinit var destinationMapper: AuthenticationDestinationMapper

    /**
     * The getter hands out the viewModels delegate, so the fragment-scoped view model is created
     * on first access.
     */
    override val viewModel get() = viewModelDelegate

    override fun onViewStateChanged(viewState: TermsAndConditionsState) {
        val state = viewState as TermsAndConditionsState
        // Comparing with the current URL means a state that changes only inProgress leaves the
        // loaded page alone instead of restarting the load.
        if (state.termsAndConditionsUrl != getWebView().url) {
            getWebView().loadUrl(state.termsAndConditionsUrl)
        }
        requireView().apply {
            val progressBar = findViewById<View>(R.id.terms_and_conditions_progress_bar)
            progressBar.visibleIf(state.inProgress)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        globalAnalyticsReporter().report(AnalyticsEvents.PageEvents.TermsPageEvents.TERMS_AND_CONDITIONS)
        getWebView().setOnPageFinished {
            viewModel.hideProgress()
        }
        getWebView().setOnPageError { error ->
            viewModel.notifyError(webViewToPresentationExceptionMapper.map(error))
        }
        requireView().findViewById<ActionAppBar>(R.id.terms_and_conditions_action_bar).setOnActionListener(
            ActionAppBarListener(viewModel) {
                viewModel.navigate(GlobalPresentationDestination.BackDestination)
        })
    }

    /**
     * requireView throws when no view exists, so call this only between view creation and
     * destruction.
     */
    private fun getWebView(): PlumeWebView {
        return requireView().findViewById(
            R.id.terms_and_conditions_web_view
        )
    }
}
