/*
 * Shows the terms and conditions page in a PlumeWebView, driven by state from
 * PersonalWellbeingTermsAndConditionsViewModel. onViewCreated reports a page-viewed analytics
 * event, then sends page-finished, page-error and back-button events to the view model.
 * onViewStateChanged applies each state by loading its supportInformation URL and setting the
 * progress bar from inProgress.
 */
package com.galdenix.personalwellbeing.onboarding.ui.termsandconditions

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionAppBarListener
import com.galdenix.common.ui.webview.PlumeWebView
import com.galdenix.personalwellbeing.onboarding.presentation.termsandconditions.PersonalWellbeingTermsAndConditionsViewModel
import com.plumewifi.plume.R
import analyticsevents.AnalyticsEvents
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.common.destination.DestinationMapper as TermsAndConditionsDestinationMapper
import termsandconditionspresentation.TermsAndConditionsNavigation
import state.PersonalWellbeingTermsAndConditionsState as TermsAndConditionsViewState
import app.valranor.contract.ViewState
import webview.errors.WebViewErrorPresentationMapper as WebViewExceptionMapper
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class PersonalWellbeingTermsAndConditionsFragment : Hilt_PersonalWellbeingTermsAndConditionsFragment<ViewState, ErrorState>() {

    @Inject
    lateinit var webViewToPresentationExceptionMapper: WebViewExceptionMapper
    @Inject
    override lateinit var destinationMapper: TermsAndConditionsDestinationMapper

    private val layoutResId: Int = R.layout.fragment_personal_wellbeing_terms_and_conditions
    private val colorResId: Int = R.color.white
    override val viewModel by viewModels<PersonalWellbeingTermsAndConditionsViewModel>()

    override fun onViewStateChanged(viewState: ViewState) {
        // The cast expects only PersonalWellbeingTermsAndConditionsState; any other ViewState
        // subtype throws ClassCastException.
        with(viewState as TermsAndConditionsViewState) {
            // supportInformation is used as the page URL. It loads only when it differs from what
            // the web view shows, so a state that changes only inProgress leaves the page alone.
            if (supportInformation != webView.url) {
                webView.loadUrl(supportInformation)
            }
            requireView()
                .findViewById<View>(R.id.terms_and_conditions_progress_bar).visibility =
                if (inProgress) View.VISIBLE else View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is reported each time the view is created, so coming back to this fragment with a
        // new view counts as another view.
        globalAnalyticsReporter().reportEvent(AnalyticsEvents.PageEvents.TermsPageEvents.VIEWED)
        // A finished page is only forwarded as hideProgress. The bar's visibility is set nowhere
        // but in onViewStateChanged, from inProgress.
        webView.setOnPageFinished {
            viewModel.hideProgress()
        }
        webView.setOnPageError {
            viewModel.onPageError(webViewToPresentationExceptionMapper.map(it))
        }
        requireView().findViewById<ActionAppBar>(R.id.terms_and_conditions_action_bar)
            .setOnActionListener(ActionAppBarListener(viewModel, onBackButtonClicked = {
                viewModel.navigate(TermsAndConditionsNavigation.BACK)
            }))
    }

    override val layoutId: Int get() {
        return layoutResId
    }

    override val statusBarColorRes: Int get() {
        return colorResId
    }

    /**
     * The web view is looked up through requireView on each access, so it can only be used while
     * the fragment's view exists.
     */
    private val webView
        get() = requireView().findViewById<PlumeWebView>(R.id.terms_and_conditions_web_view)
}
