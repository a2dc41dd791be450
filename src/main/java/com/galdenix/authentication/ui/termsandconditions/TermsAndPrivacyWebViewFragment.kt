/*
 * Shows a web page whose URL and title come from the navigation arguments, with a progress bar and
 * accept and cancel buttons. onViewCreated tells the view model that loading has started, loads
 * the URL and sends page-finished and page-error callbacks back to the view model. The view
 * model's states come back through onViewStateChanged, which sets the title and shows or hides the
 * progress bar. Accept posts a fragment result before navigating back; cancel only navigates back.
 */
package com.galdenix.authentication.ui.termsandconditions

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.galdenix.authentication.presentation.termsandconditions.TermsAndPrivacyWebViewViewModel
import com.galdenix.common.presentation.internal.exception.PresentationException
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.webview.PlumeWebView
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import webview.errors.WebViewErrorPresentationMapper
import javax.inject.Inject
import androidx.core.os.bundleOf
import app.valranor.contract.ErrorState
import navargs.TermsAndPrivacyWebViewArgs
import app.valranor.contract.ViewState
import terms.TermsAndPrivacyPolicyWebViewViewState

@AndroidEntryPoint
class TermsAndPrivacyWebViewFragment : Hilt_TermsAndPrivacyWebViewFragment<ViewState, ErrorState>() {

    companion object {
        private const val RESOURCE_ID_STATUS_BAR_COLOR = R.color.white
    }

    @Inject
    lateinit var webViewToPresentationExceptionMapper: WebViewErrorPresentationMapper

    private val layoutResource = R.layout.fragment_terms_and_privacy_web_view

    private val viewModelDelegate by viewModels<TermsAndPrivacyWebViewViewModel>()

    private val navArgsDelegate: TermsAndPrivacyWebViewArgs by navArgs<TermsAndPrivacyWebViewArgs>()

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    override val layoutId get() = layoutResource

    override val statusBarColorRes: Int get() = RESOURCE_ID_STATUS_BAR_COLOR

    override fun onViewStateChanged(viewState: ViewState) {
        // Any other ViewState type reaching this fragment throws a ClassCastException here.
        val state = viewState as TermsAndPrivacyPolicyWebViewViewState

        requireView().findViewById<ActionAppBar>(R.id.terms_and_privacy_policy_action_bar)
            .setTitle(navArgs.title)

        requireView().findViewById<View>(R.id.terms_and_privacy_policy_progress_bar).apply {
            visibility = if (state.isLoading) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is put into its loading state before the page request is made.
        viewModel.onStartLoading()
        webView.loadUrl(navArgs.url)

        // The view model updates its loading state when the page finishes, and that state then
        // drives the progress bar through onViewStateChanged.
        webView.setOnPageFinished {
            viewModel.onUpdateLoadingState()
        }

        webView.setOnPageError { error ->
            val errorPresentation = webViewToPresentationExceptionMapper
                .map(error) as PresentationException
            viewModel.onPageError(errorPresentation)
        }

        requireView().apply {
            findViewById<View>(R.id.terms_and_privacy_policy_accept_button).setOnClickListener {
                // The bundle carries the page title so the listener on the parent fragment manager
                // can tell which document was accepted. The result is set before navigating back.
                parentFragmentManager.setFragmentResult(
                    "ACCEPTED_TERMS_AND_PRIVACY_POLICY_KEY",
                    bundleOf("ACCEPTED_TERMS_AND_PRIVACY_POLICY_TITLE_KEY" to navArgs.title)
                )
                viewModel.navigateBack()
            }
            // Cancel posts no fragment result, so the result listener receives nothing.
            findViewById<View>(R.id.terms_and_privacy_policy_cancel_button).setOnClickListener {
                viewModel.navigateBack()
            }
        }
    }

    val navArgs: TermsAndPrivacyWebViewArgs get() = navArgsDelegate

    override val viewModel get() = viewModelDelegate

    /**
     * The view is looked up again on every access, so this works only while the fragment's view
     * exists.
     */
    private val webView get() = requireView().findViewById<PlumeWebView>(R.id.terms_and_privacy_policy_web_view)
}
