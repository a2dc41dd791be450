/*
 * Drives the terms and privacy policy screen, keeping the document URLs, the two acceptance flags
 * and the loading and signing-out flags in the view state. onViewCreated fills in the URLs. Each
 * document action either opens it in a web view or clears its acceptance flag. Only the matching
 * Accepted callback sets the flag again. Next runs AcceptTermsAndPrivacyPolicyUseCase behind a
 * loading flag. Cancel can sign the user out first, and then it goes to the scan destination
 * whatever the outcome.
 */
package com.galdenix.authentication.presentation.termsandconditions

import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.common.navigation.GlobalPresentationDestination as NavigationDestination
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.tracing.Logger2
import com.galdenix.authentication.domain.usecase.GetTermsAndPrivacyPolicyUrlsUseCase
import com.galdenix.authentication.domain.usecase.SignOutUseCase
import com.galdenix.authentication.presentation.signin.SignInDestination
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.legal.usecase.AcceptTermsAndPrivacyPolicyUseCase
import kotlinx.coroutines.CoroutineScope
import terms.TermsAndPrivacyPolicyViewState

class TermsAndPrivacyPolicyViewModel(
    private val getTermsAndPrivacyPolicyUrlsUseCase: GetTermsAndPrivacyPolicyUrlsUseCase,
    private val acceptTermsAndPrivacyPolicyUseCase: AcceptTermsAndPrivacyPolicyUseCase,
    private val signOutUseCase: SignOutUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<TermsAndPrivacyPolicyViewState, ErrorState>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {

    /**
     * With signOut false there is no state change and the screen simply goes back.
     */
    fun onCancelAction(signOut: Boolean) {
        if (signOut) {
            // isSigningOut is raised before the use case starts and cleared in both callbacks, so
            // it never stays set once sign-out finishes.
            updateState { lastState ->
                lastState.copy(isSigningOut = true)
            }
            // Success and error take the same path: clear the flag, then go to ScanDestination. A
            // failed sign-out is not reported to the user here.
            start(
                useCase = signOutUseCase,
                onSuccess = {
                    updateState { lastState ->
                        lastState.copy(isSigningOut = false)
                    }
                    navigate(NavigationDestination.ScanDestination)
                },
                onError = {
                    updateState { lastState ->
                        lastState.copy(isSigningOut = false)
                    }
                    navigate(NavigationDestination.ScanDestination)
                }
            )
        } else {
            navigateBack()
        }
    }

    /**
     * The caller passes whether both documents are accepted. When they are not, the screen is
     * dismissed without calling the use case.
     */
    fun onNextAction(isTermsAndPrivacyAccepted: Boolean) {
        if (isTermsAndPrivacyAccepted) {
            updateLoadingState(true)
            // On error, the error is reported before loading is turned off, and the screen stays
            // put. Only success moves on to SignInDestination.SuccessDestination.
            start(
                useCase = acceptTermsAndPrivacyPolicyUseCase,
                onSuccess = {
                    updateLoadingState(false)
                    navigate(SignInDestination.SuccessDestination)
                },
                onError = {
                    notifyError(it)
                    updateLoadingState(false)
                }
            )
        } else {
            navigate(TermsAndPrivacyPolicyDestination.Dismiss)
        }
    }

    fun onPrivacyPolicyAction(
        url: String,
        title: String,
        isRead: Boolean
    ) {
        // When the document is already marked read, tapping it withdraws acceptance and returns
        // without opening it. Otherwise it opens the web view, and acceptance comes back only
        // through onPrivacyPolicyAccepted.
        if (isRead) {
            updateState { lastState ->
                lastState.copy(isPrivacyPolicyAccepted = false)
            }
            return
        }
        navigate(TermsAndPrivacyPolicyDestination.TermsAndPrivacyPolicyWebView(url, title))
    }

    fun onPrivacyPolicyAccepted() {
        updateState { lastState ->
            lastState.copy(isPrivacyPolicyAccepted = true)
        }
    }

    fun onTermsAndConditionsAction(
        url: String,
        title: String,
        isRead: Boolean
    ) {
        // Same toggle as the privacy policy action, but for the terms flag, which
        // onTermsAndConditionsAccepted sets again.
        if (isRead) {
            updateState { lastState ->
                lastState.copy(isTermsAndConditionsAccepted = false)
            }
            return
        }
        navigate(
            TermsAndPrivacyPolicyDestination.TermsAndPrivacyPolicyWebView(
                url,
                title
            )
        )
    }

    fun onTermsAndConditionsAccepted() {
        updateState { lastState -> lastState.copy(isTermsAndConditionsAccepted = true) }
    }

    override fun initialState(): TermsAndPrivacyPolicyViewState {
        return TermsAndPrivacyPolicyViewState()
    }

    /**
     * Public, and it changes only isLoading. onNextAction pairs each true with a false in both of
     * its callbacks.
     */
    fun updateLoadingState(isLoading: Boolean) {
        updateState { lastState ->
            lastState.copy(isLoading = isLoading)
        }
    }

    /**
     * Only the success path updates the state, copying both URLs from the domain result. On
     * failure the URLs keep their initial values.
     */
    override fun onViewCreated() {
        start(getTermsAndPrivacyPolicyUrlsUseCase, onSuccess = { termsAndPrivacyPolicyUrlsDomain ->
            updateState { lastState ->
                lastState.copy(
                    termsAndConditionsUrl = termsAndPrivacyPolicyUrlsDomain.termsAndConditionsUrl,
                    privacyPolicyUrl = termsAndPrivacyPolicyUrlsDomain.privacyPolicyUrl
                )
            }
        })
    }
}
