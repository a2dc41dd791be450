/*
 * Hosts the SSO sign-in web view and turns its outcome into a navigation result for the previous
 * screen. Each view state from the activity-scoped view model may start a sign-in and show a
 * loading dialog. Web view callbacks report failures back to the view model as dialog commands or
 * errors, and onDialogCommand maps those commands to a result before navigating up. Window inset
 * handling is switched to manual in onViewCreated and switched back in onDestroy, so the two must
 * stay paired.
 */
package com.galdenix.authentication.ui.signin.sso

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.valranor.contract.ErrorState
import app.color.resolveViewThemeColor
import app.ui.view2.invisible
import app.ui.view2.visible
import auth.mappers.GlobalAuthenticationDestinationMapper
import com.galdenix.authentication.presentation.signin.SignInDialogCommand
import com.galdenix.authentication.presentation.signin.SsoSignInViewModel
import com.galdenix.authentication.ui.signin.model.SsoSignInNavigationResultUiModel
import com.galdenix.common.presentation.internal.exception.PresentationException
import com.galdenix.common.ui.contract.extension.setNavigationResult
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import di2.SsoSignInViewState
import javax.inject.Inject
import webview.errors.WebViewErrorPresentationMapper

@AndroidEntryPoint
internal class SsoSignInFragment : Hilt_SsoSignInFragment<SsoSignInViewState, ErrorState>() {

    override val layoutId: Int = R.layout.fragment_sso_sign_in
    /**
     * Scoped to the activity, so the same view model and its state outlive this fragment's view.
     */
    override val viewModel: SsoSignInViewModel by activityViewModels()
    override val backgroundColorId: Int = R.color.white

    @Inject
    lateinit var ssoSignInLoadingDialog: SsoSignInLoadingDialog

    @Inject
    lateinit var webViewToPresentationExceptionMapper: WebViewErrorPresentationMapper

    @Inject
    override lateinit var destinationMapper: GlobalAuthenticationDestinationMapper

    /**
     * Looked up through requireView on every access, so these are valid only while the view
     * exists.
     */
    private val rootView: ConstraintLayout
        get() = requireView().findViewById(R.id.rootView)

    private val actionbar: ActionAppBar
        get() = requireView().findViewById(R.id.sso_sign_in_action_bar)

    private val webView: SsoSignInView
        get() = requireView().findViewById(R.id.sso_sign_in_web_view)

    override fun onViewStateChanged(viewState: SsoSignInViewState) {
        // Relaunches only for a new, non-blank URL on a visible state. If the state is emitted
        // again with the URL already loaded, it matches webView.url and nothing restarts.
        if (viewState.ssoSignInConfiguration.ssoSignInUrl != webView.url &&
            viewState.ssoSignInConfiguration.ssoSignInUrl.isNotBlank() &&
            viewState.isVisible
        ) {
            webView.launchSignIn(
                ssoUrl = viewState.ssoSignInConfiguration.ssoSignInUrl,
                apiUrlContext = viewState.ssoSignInConfiguration.apiUrlContext,
                onLoginCredentialsReceived = viewModel::onSignInWithSsoLoginCredentials,
                // A shared session signs in in the browser's custom tab, which holds the partner's session.
                handleCustomTab = viewState.ssoSignInConfiguration.isSsoSessionShareEnabled
            )
            // Showing a dialog fragment that is already added throws, so a second launch reuses
            // the dialog that is already showing.
            if (ssoSignInLoadingDialog.isAdded.not()) {
                ssoSignInLoadingDialog.show(childFragmentManager, SSO_SIGN_IN_LOADING_DIALOG_TAG)
            }
        }
        // The web view is hidden here. Only the setup callbacks in onViewCreated make it visible
        // again.
        if (viewState.isVisible.not()) {
            webView.invisible()
        }
    }

    /**
     * Dismiss reports that no SSO account was found. NavigateBack reports an API error. Any other
     * command is ignored.
     */
    override fun onDialogCommand(dialogCommand: ErrorState) {
        when (dialogCommand) {
            is SignInDialogCommand.Dismiss -> {
                setNavigationResult(
                    SSO_SIGN_IN_RESULT,
                    SsoSignInNavigationResultUiModel.SsoAccountNotFound
                )
                findNavController().navigateUp()
            }

            is SignInDialogCommand.NavigateBack -> {
                setNavigationResult(
                    SSO_SIGN_IN_RESULT,
                    SsoSignInNavigationResultUiModel.SsoSignInError(true)
                )
                findNavController().navigateUp()
            }

            else -> Unit
        }
    }

    override fun onDestroy() {
        // Undoes the window settings from onViewCreated. Below API R, the keyboard mode is set to
        // pan rather than to a saved earlier mode.
        requireActivity().window?.let { window ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.setDecorFitsSystemWindows(true)
            } else {
                @Suppress("DEPRECATION")
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            }
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Keeps the content clear of the status bar and the keyboard
            rootView.setOnApplyWindowInsetsListener { _, windowInsets ->
                val keyBoardInset = windowInsets.getInsets(WindowInsets.Type.ime()).bottom
                val statusBarInset = windowInsets.getInsets(WindowInsets.Type.statusBars()).top
                // For a 24px status bar and a 300px keyboard, the padding is 24 at the top and 300
                // at the bottom. It falls back to 0 at the bottom when the keyboard hides.
                rootView.setPadding(0, statusBarInset, 0, keyBoardInset)
                // Returned unconsumed so that child views still receive the insets.
                windowInsets
            }
            // With decor fitting off, the window draws behind the system bars, so the padding
            // above is the only thing keeping content clear.
            requireActivity().window?.setDecorFitsSystemWindows(false)
        } else {
            @Suppress("DEPRECATION")
            requireActivity().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        // Sets a non-API error result up front, so a result is present even if neither command
        // reaches onDialogCommand.
        setNavigationResult(
            SSO_SIGN_IN_RESULT,
            SsoSignInNavigationResultUiModel.SsoSignInError(isPlumeApiError = false)
        )
        actionbar.apply {
            setOnActionListener(object : ActionAppBar.ActionListener {
                // The app bar's navigation button goes back on this screen.
                override fun onSaveClicked() {
                    viewModel.navigateBack()
                }

                override fun onMenuClicked() = Unit
            })
            setBackgroundColor(
                resolveViewThemeColor(
                    colorAttr = R.color.still_100
                )
            )
        }
        // A 404 status becomes Dismiss, which leads to SsoAccountNotFound. Any other status
        // becomes NavigateBack, which leads to SsoSignInError(true). Each callback shows the web
        // view again in case a state had hidden it.
        webView.setup(
            onSignInError = { statusCode ->
                webView.visible()
                if (statusCode == 404) {
                    viewModel.notify(
                        SignInDialogCommand.Dismiss()
                    )
                } else {
                    viewModel.notify(
                        SignInDialogCommand.NavigateBack()
                    )
                }
            },
            onWebViewError = { webViewException ->
                webView.visible()
                viewModel.notifyError(
                    webViewToPresentationExceptionMapper.map(webViewException) as PresentationException
                )
            },
            onComplete = {
                webView.visible()
                ssoSignInLoadingDialog.finishLoading()
            },
            // The custom tab closed without signing in: back, as a back press.
            onCustomTabComplete = {
                ssoSignInLoadingDialog.dismiss()
                viewModel.navigateBack()
            }
        )
    }

    companion object {
        /**
         * The default result and both command results share this key, so the previous screen reads
         * every outcome from the same entry.
         */
        private const val SSO_SIGN_IN_RESULT = "SSO_SIGN_IN_RESULT"
        /**
         * Lets the child fragment manager identify the loading dialog instance.
         */
        private const val SSO_SIGN_IN_LOADING_DIALOG_TAG = "SSO_SIGN_IN_LOADING_DIALOG_TAG"
    }
}
