package com.galdenix.residential.ui.bratelor

import android.os.Bundle
import android.util.Base64
import android.view.View
import androidx.fragment.app.viewModels
import analytics.AnalyticsReporter
import app.alvafen.RecycleExpiredSaToken
import app.auth.analytics.AuthenticationAnalytics
import app.common.destination.DestinationMapper
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import com.galdenix.residential.presentation.bratelor.BrateLorAuthenticationViewModel
import com.plumewifi.plume.R
import com.sybebex.app.signin.sasdk.core.SaSDKManager
import com.sybebex.app.signin.sasdk.response.ISaSDKResponse
import dagger.hilt.android.AndroidEntryPoint
import java.security.SecureRandom
import javax.inject.Inject

/**
 * Sign-in with the Samsung account (SmartThings): opens the account's sign-in page; its redirect
 * (ResponseReceiverActivity) hands back the authorization code, which the view model exchanges with the cloud.
 */
@AndroidEntryPoint
class BrateLorAuthenticationFragment :
    Hilt_BrateLorAuthenticationFragment<ViewState, ErrorState>(), ISaSDKResponse {

    override val viewModel: BrateLorAuthenticationViewModel by viewModels()

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    override val layoutId: Int = R.layout.fragment_bratelor_authentication

    /** The PKCE verifier of this sign-in; the page gets its challenge, the cloud the verifier. */
    private var codeVerifier: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsReporter.report(
            AuthenticationAnalytics.AuthenticationScreen.AuthenticationMethod(AuthenticationAnalytics.AuthMethod.SamsungSdkMethod)
        )
        if (savedInstanceState == null) {
            requestSignIn()
        }
    }

    private fun requestSignIn() {
        val random = ByteArray(32).also { SecureRandom().nextBytes(it) }
        codeVerifier = Base64.encodeToString(random, Base64.NO_WRAP or Base64.URL_SAFE or Base64.NO_PADDING)
        val packageName = requireContext().packageName
        SaSDKManager.getInstance().signIn(requireActivity(), packageName, "sasdk://$packageName", codeVerifier, this)
    }

    override fun onResponseReceived(bundle: Bundle) {
        viewModel.signInSamsungUserWithSdk(bundle.getString("auth_code"), bundle.getString("auth_server_url"), codeVerifier)
    }

    override fun onDialogCommand(dialogCommand: ErrorState) {
        when (dialogCommand) {
            // An expired token is traded for a new one by signing in again.
            is RecycleExpiredSaToken -> requestSignIn()
            else -> super.onDialogCommand(dialogCommand)
        }
    }
}
