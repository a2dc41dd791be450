/*
 * Shows the privacy policy page in a PlumeWebView, driven by state from
 * PersonalWellbeingPrivacyPolicyViewModel. onViewCreated sends page-finished, page-error and
 * back-button events to the view model. onViewStateChanged applies each state by loading its URL
 * and showing or hiding the progress bar from isLoading.
 */
package com.galdenix.personalwellbeing.onboarding.ui.privacypolicy

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionAppBarListener
import com.galdenix.common.ui.webview.PlumeWebView
import com.galdenix.personalwellbeing.onboarding.presentation.privacypolicy.PersonalWellbeingPrivacyPolicyViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.common.destination.DestinationMapper as PrivacyPolicyDestinationMapper
import privacypolicynavigation.PrivacyPolicyNavigation
import privacypolicystate.PrivacyPolicyViewState
import app.valranor.contract.ViewState
import webview.errors.WebViewErrorPresentationMapper as WebViewExceptionMapper
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class PersonalWellbeingPrivacyPolicyFragment : Hilt_PersonalWellbeingPrivacyPolicyFragment<ViewState, ErrorState>() {

    @Inject
    lateinit var webViewToPresentationExceptionMapper: WebViewExceptionMapper
    @Inject
    override lateinit var destinationMapper: PrivacyPolicyDestinationMapper

    private val layoutResId = R.layout.fragment_personal_wellbeing_privacy_policy
    private val colorResId = R.color.white
    override val viewModel by viewModels<PersonalWellbeingPrivacyPolicyViewModel>()

    override fun onViewStateChanged(viewState: ViewState) {
        // The cast expects only PrivacyPolicyViewState here; any other ViewState subtype throws
        // ClassCastException.
        with(viewState as PrivacyPolicyViewState) {
            // Checking against the URL already loaded means a state that only flips isLoading does
            // not reload the page or start the load over.
            if (privacyPolicyUrl != webView.url) {
                webView.loadUrl(privacyPolicyUrl)
            }
            requireView()
                .findViewById<View>(R.id.personal_wellbeing_privacy_policy_progress_bar).visibility =
                if (isLoading) View.VISIBLE else View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView.setOnPageFinished {
            viewModel.onPrivacyPolicyLoaded()
        }
        // Raw WebView errors go through the injected mapper first, so the view model gets the
        // mapped error and not the original.
        webView.setOnPageError {
            viewModel.onPageError(webViewToPresentationExceptionMapper.map(it))
        }
        requireView().findViewById<ActionAppBar>(R.id.personal_wellbeing_privacy_policy_action_bar)
            .setOnActionListener(ActionAppBarListener(viewModel, onBackButtonClicked = {
                viewModel.navigate(PrivacyPolicyNavigation.BACK)
            }))
    }

    override val layoutId: Int get() {
        return layoutResId
    }

    override val statusBarColorRes: Int get() {
        return colorResId
    }

    /**
     * The web view is looked up from the view on every access and never stored, so no reference
     * outlives the view. requireView throws if this is read before onViewCreated or after the view
     * is destroyed.
     */
    private val webView
        get() = requireView().findViewById<PlumeWebView>(R.id.personal_wellbeing_privacy_policy_web_view)
}
