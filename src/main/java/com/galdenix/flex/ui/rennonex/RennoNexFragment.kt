/*
 * Runs a corporate single sign-on in a web view, starting from a URL passed in the navigation
 * arguments. onViewCreated first registers the web view's error and completion callbacks, then
 * launches sign-in, then shows a loading dialog. A successful sign-on shows that dialog again and
 * asks the view model to check the result. Errors go to the view model through notifyError.
 * handleUiException shows a dialog for the policy-not-found case and passes any other exception to
 * the base class.
 */
package com.galdenix.flex.ui.rennonex

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.galdenix.authentication.ui.signin.sso.SsoSignInLoadingDialog
import com.galdenix.authentication.ui.signin.sso.SsoSignInView
import com.galdenix.common.presentation.internal.exception.model.UnknownPresentationException
import com.galdenix.common.ui.core.dialog.MaterialStaticDialog
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.exception.UiException
import com.galdenix.flex.presentation.rennonex.RennoNexViewModel
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import app.valranor.contract.NotLoading
import rennonex.RennoNexDestinationMapper
import rennonex.RennoNexExceptionMapper
import rennonex.RennoNexFragmentArgs
import dagger.hilt.android.AndroidEntryPoint
import app.ui.view2.visible
import javax.inject.Inject
import webview.errors.WebViewErrorPresentationMapper
import app.valranor.contract.ViewState
import app.common.mapper2.UiMapper
import com.galdenix.common.presentation.internal.exception.PresentationException

@AndroidEntryPoint
class RennoNexFragment : Hilt_RennoNexFragment<ViewState, ErrorState>() {

    companion object {
        /**
         * The same string is both the request code and the positive result, so the click handler
         * compares against it to recognise the positive button.
         */
        private const val ON_POLICY_NOT_FOUND_DIALOG_ACTION_POSITIVE_RESULT =
            "ON_POLICY_NOT_FOUND_DIALOG_ACTION_POSITIVE_RESULT"
        /**
         * Sent to launchSignIn as apiUrlContext, together with the URL from the navigation
         * arguments.
         */
        private const val CORPORATE_PROVISIONING_PATH = "provisioning/sso/corporations/"
        private const val SSO_SIGN_IN_LOADING_DIALOG_TAG = "SSO_SIGN_IN_LOADING_DIALOG_TAG"
    }

    @Inject
    lateinit var presentationToUiExceptionMapper: RennoNexExceptionMapper
    @Inject
    lateinit var webViewToPresentationExceptionMapper: WebViewErrorPresentationMapper
    @Inject
    override lateinit var destinationMapper: RennoNexDestinationMapper

    /**
     * Exposes the injected mapper under the base class's generic type; the getter reads the
     * lateinit field at each access, so it only works after injection.
     */
    override val exceptionMapper: UiMapper<PresentationException, UiException> get() = presentationToUiExceptionMapper

    override val layoutId: Int = R.layout.fragment_sso_sign_in
    override val backgroundColorId: Int = R.color.white

    override val viewModel: RennoNexViewModel by viewModels()

    private val navArgs: RennoNexFragmentArgs by navArgs()

    /**
     * lazy keeps a single dialog for the fragment's lifetime, so the isAdded check and
     * finishLoading both act on the same instance.
     */
    private val ssoSignInLoadingDialog by lazy {
        SsoSignInLoadingDialog.newInstance(getString(R.string.flex_sso_dialog_description))
    }

    /**
     * Both views are looked up through requireView on every access, so they can only be used while
     * the fragment has a view.
     */
    private val ssoSignInView: SsoSignInView
        get() = requireView().findViewById(R.id.sso_sign_in_web_view)

    private val ssoSignInActionBar: ActionAppBar
        get() = requireView().findViewById(R.id.sso_sign_in_action_bar)

    override fun handleUiException(uiException: UiException) {
        when (uiException) {
            is FlexPolicyNotFoundUiException -> {
                val dialog = MaterialStaticDialog.newInstance(
                    requestCode = ON_POLICY_NOT_FOUND_DIALOG_ACTION_POSITIVE_RESULT,
                    titleText = getString(R.string.flex_sso_policy_not_found),
                    positiveActionText = getString(R.string.flex_sso_policy_not_found_ok),
                    cancelActionText = "",
                    dialogPositiveResult = ON_POLICY_NOT_FOUND_DIALOG_ACTION_POSITIVE_RESULT
                )
                // Any other button result leaves the screen open.
                dialog.onButtonClick = {
                    if (it == ON_POLICY_NOT_FOUND_DIALOG_ACTION_POSITIVE_RESULT) {
                        viewModel.navigateBack()
                    }
                }
                dialog.show(childFragmentManager, "FAILED_CODE")
            }
            else -> super.handleUiException(uiException)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each callback below sets the web view visible again before it reports or finishes.
        ssoSignInView.visible()

        // A sign-in error carries no detail, so it is reported as an UnknownPresentationException
        // wrapping a new Throwable; web view errors are mapped to presentation exceptions first.
        ssoSignInView.setup(
            onSignInError = {
                ssoSignInView.visible()
                viewModel.notifyError(UnknownPresentationException(Throwable()))
            },
            onWebViewError = {
                ssoSignInView.visible()
                viewModel.notifyError(webViewToPresentationExceptionMapper.map(it))
            },
            onComplete = {
                ssoSignInView.visible()
                ssoSignInLoadingDialog.finishLoading()
            },
        )

        // On success the loading dialog is requested again, and the view model evaluates the
        // outcome.
        ssoSignInView.launchSignIn(navArgs.url,
            apiUrlContext = CORPORATE_PROVISIONING_PATH,
            onSingleSignOnSuccessful = {
                showSsoSignInLoadingDialog()
                viewModel.isRennoNexSuccessful()
            },
            handleJsonResponse = true
        )

        // The dialog covers the page while it loads; onComplete later calls finishLoading on it.
        showSsoSignInLoadingDialog()

        ssoSignInActionBar.setOnActionListener(ActionBarListener())
    }

    /**
     * The isAdded check stops the same dialog from being added twice when both onViewCreated and
     * the success callback call this.
     */
    private fun showSsoSignInLoadingDialog() {
        if (!ssoSignInLoadingDialog.isAdded) ssoSignInLoadingDialog.show(
            childFragmentManager,
            SSO_SIGN_IN_LOADING_DIALOG_TAG
        )
    }

    /**
     * Declared inner so it can reach the fragment's viewModel.
     */
    inner class ActionBarListener : ActionAppBar.ActionListener {
        /**
         * The app bar's navigation button goes back on this screen.
         */
        override fun onSaveClicked() {
            viewModel.navigateBack()
        }

        override fun onMenuClicked() {
            // This screen has no menu action
        }
    }
}
