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
import webviewerror.WebViewToPresentationExceptionMapper
import analyticsevents.AnalyticsEvents
import authenticationnavigation.AuthenticationDestinationMapper
import termsandconditionsnavigation.TermsAndConditionsDestinations
import com.galdenix.authentication.presentation.termsandconditions.TermsAndConditionsState
import app.valranor.contract.ViewState

@AndroidEntryPoint
class TermsAndConditionsFragment : BaseFragment() {

    @Inject
    lateinit var webViewToPresentationExceptionMapper: WebViewToPresentationExceptionMapper

    private val layoutId = R.layout.fragment_terms_and_conditions
    private val backgroundColorId = R.color.white
    private val viewModelDelegate by viewModels<TermsAndConditionsViewModel>()

    @Inject
    internal lateinit var destinationMapper: AuthenticationDestinationMapper

    override fun getLayoutId() = layoutId

    override fun getBackgroundColorId() = backgroundColorId

    override fun getViewModel() = viewModelDelegate

    override fun getDestinationMapper() = destinationMapper

    override fun render(viewState: ViewState) {
        // Throws ClassCastException if this fragment is handed a state other than
        // TermsAndConditionsState.
        val state = viewState as TermsAndConditionsState
        // Reload only when the URL differs from the page on screen, so repeated renders of the
        // same state don't restart the page load.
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
        // Progress is hidden only when the page finishes; an error goes to the view model as a
        // mapped presentation exception instead.
        getWebView().setOnPageFinished {
            getViewModel().hideProgress()
        }
        getWebView().setOnPageError { error ->
            getViewModel().notifyError(webViewToPresentationExceptionMapper.map(error))
        }
        // The app bar action sends the user back through the view model rather than popping the
        // back stack directly.
        requireView().findViewById<ActionAppBar>(R.id.terms_and_conditions_action_bar).setOnActionListener(
            ActionAppBarListener(getViewModel()) {
                getViewModel().navigate(TermsAndConditionsDestinations.Back)
        })
    }

    /**
     * Looked up through requireView on every call, so this throws IllegalStateException before
     * onCreateView or after the view is destroyed.
     */
    private fun getWebView(): PlumeWebView {
        return requireView().findViewById(
            R.id.terms_and_conditions_web_view
        )
    }
}
