/*
 * Turns incoming deeplinks into view state or navigation, with each handler running one use case
 * through start and acting in its success callback. General deeplinks store whether the user is
 * signed out, along with the URI and the basic-mode flag. The screen clears the URI through
 * onDeeplinkHandled once it has acted on it. Buy, random-MAC and sign-in links navigate directly.
 * The basic-mode-aware path checks basic mode first and only falls through to the general handler
 * when basic mode is off.
 */
package com.galdenix.residential.presentation.main

import app.valranor.contract.ErrorState
import android.net.Uri
import auth.domain2.AuthMethodsState
import auth.domain2.SignInState
import com.galdenix.authentication.domain.usecase.GetAuthenticationMethodsUseCase
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.domain.GetApplicationStateUseCase
import com.galdenix.residential.presentation.membership.navigation.RenewalMembershipPresentationDestination
import com.galdenix.wifi.domain.basicmode.usecase.GetIsBasicModeUseCase
import com.galdenix.wifi.domain.device.usecase.GetRandomizedMacAddressSettingsUseCase
import com.galdenix.wifi.domain.node.usecase.GetBuyNodeUrlUseCase
import com.galdenix.wifi.domain.session.usecase.LocationStartupResolver
import app.valranor.contract.ViewState
import kotlinx.coroutines.CoroutineScope
import app.viewstate.DeeplinkViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.common.navigation.GlobalPresentationDestination as NavigationDestination
import app.device.models.RandomMacLinkState
import app.domain.repository.CancellableTask
import app.tracing.Logger2
import java.net.URL

class DeeplinkViewModel(
    private val getApplicationStateUseCase: GetApplicationStateUseCase,
    private val getIsBasicModeUseCase: GetIsBasicModeUseCase,
    private val getRandomizedMacAddressSettingsUseCase: GetRandomizedMacAddressSettingsUseCase,
    private val getBuyNodeUrlUseCase: GetBuyNodeUrlUseCase,
    private val getAuthenticationMethodsUseCase: GetAuthenticationMethodsUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<DeeplinkViewState, ErrorState>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {

    /**
     * Holds the task returned by start for the basic-mode check, so both of its callbacks can
     * cancel it.
     */
    private var basicModeRequest: CancellableTask? = null

    override fun initialState(): DeeplinkViewState = DeeplinkViewState()

    /**
     * isBasicMode defaults to false, and the basic-mode-aware path also passes false, because its
     * true case navigates elsewhere.
     */
    fun onNewDeeplinkReceived(deeplinkUri: String, isBasicMode: Boolean = false) {
        // Only SignedOutA and SignedOutB count as logged out, and every other startup state gives
        // userLoggedOut = false.
        start(getApplicationStateUseCase, onSuccess = { state ->
            val userLoggedOut =
                state == LocationStartupResolver.LocationStartupState.SignedOutA || state == LocationStartupResolver.LocationStartupState.SignedOutB
            updateState {
                // Builds a new state instead of copying, so all three fields come from this call.
                DeeplinkViewState(userLoggedOut = userLoggedOut, deeplinkUri = deeplinkUri, isBasicMode = isBasicMode)
            }
        })
    }

    fun onBuyPodDeeplinkReceived() {
        start(getBuyNodeUrlUseCase, onSuccess = { buyNodeUrl ->
            navigate(NavigationDestination.WebDestination(buyNodeUrl))
        })
    }

    /**
     * Keeps userLoggedOut and isBasicMode but replaces the URI, so the same deeplink is not
     * handled again.
     */
    fun onDeeplinkHandled() {
        updateState { lastState ->
            DeeplinkViewState(lastState.userLoggedOut, "", lastState.isBasicMode)
        }
    }

    fun navigateToDeeplink(deeplinkUri: String) {
        navigate(NavigationDestination.DeeplinkDestination(deeplinkUri))
    }

    fun refreshViewState() {
        // Hands the current state back unchanged through updateState.
        updateState { deeplinkViewState -> deeplinkViewState }
    }

    fun onNewBasicModeAwareDeeplinkReceived(deeplinkUri: String) {
        // The assignment takes effect when start returns, and the callbacks read the field only
        // when they run.
        basicModeRequest = start(getIsBasicModeUseCase, onSuccess = { isBasicMode ->
            basicModeRequest?.cancel()
            if (isBasicMode) {
                // Basic-mode users are sent to membership renewal, and the deeplink itself is
                // dropped.
                navigate(RenewalMembershipPresentationDestination.RenewNow)
            } else {
                onNewDeeplinkReceived(deeplinkUri, isBasicMode)
            }
        }, onError = {
            basicModeRequest?.cancel()
            notifyError(it)
        })
    }

    fun onRandomMacDeeplinkReceived() {
        // States other than Enabled produce no navigation.
        start(getRandomizedMacAddressSettingsUseCase, onSuccess = { randomMacAddressSettings ->
            if (randomMacAddressSettings is RandomMacLinkState.Enabled) {
                val randomizedMacAddressLink = randomMacAddressSettings.randomMacLink
                navigate(
                    NavigationDestination.WebDestination(
                        url = randomizedMacAddressLink,
                        webViewTitle = URL(randomizedMacAddressLink).host
                    )
                )
            }
        })
    }

    fun onSignInDeeplinkUriReceived(signInDeeplinkUri: Uri) {
        start(getAuthenticationMethodsUseCase, onSuccess = { authenticationMethodsState ->
            val loginType = when (authenticationMethodsState) {
                is AuthMethodsState.AuthenticationMethods -> {
                    // An SSO method anywhere in the list picks "sso", while a list without one,
                    // including an empty list, gives "default".
                    if (authenticationMethodsState.methods.any { it is SignInState.Sso }) {
                        "sso"
                    } else {
                        "default"
                    }
                }

                // NoMethods maps to its own login type.
                AuthMethodsState.NoMethods -> "globalAuth"
            }
            navigate(
                NavigationDestination.DeeplinkDestination(
                    deeplinkUri = signInDeeplinkUri.buildUpon().clearQuery()
                        .appendQueryParameter("loginType", loginType).build().toString()
                )
            )
        })
    }
}
