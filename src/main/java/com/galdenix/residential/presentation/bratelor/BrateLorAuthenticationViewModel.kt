/*
 * Builds an authentication request from an access token and server URL, paired either with a code
 * verifier or with a refresh token, and runs it through the BrateLor sign-in use case using the
 * start call inherited from BaseViewModel. Success navigates to ToggleMode.SECONDARY. Every
 * failure is first reported to analytics. After that, the view is told to recycle the token only
 * when a refresh-token request fails with the invalid-token exception. Any other failure is logged
 * and sends the user to the scan destination.
 */
package com.galdenix.residential.presentation.bratelor

import analytics.AnalyticsReporter
import auth.token2.AuthRequest
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.domain.bratelor.model.InvalidSamsungAuthenticationTokenRequestDomainException
import com.galdenix.residential.domain.bratelor.usecase.SignInWithBrateLorUseCase
import com.galdenix.residential.presentation.bratelor.model.BratelorSignInFailurePresentationException
import app.valranor.contract.NotLoading
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import kotlinx.coroutines.CoroutineScope
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.tracing.Logger2 as Logger
import app.mode.ToggleMode
import app.common.navigation.GlobalPresentationDestination as GlobalDestination
import app.alvafen.RecycleExpiredSaToken
import app.alvafen.SaTokenRequestState
import app.auth.analytics.AuthenticationAnalytics as AnalyticsEvent

/**
 * Drives BrateLor sign-in from a Samsung token and either moves on to secondary mode, asks the
 * view to recycle an expired token, or falls back to the scan destination.
 */
class BrateLorAuthenticationViewModel(
    private val signInWithBrateLorUseCase: SignInWithBrateLorUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
    private val analyticsReporter: AnalyticsReporter,
    private val logger: Logger,
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper,
) {

    /**
     * This class never calls updateState, so after this initial value the screen moves on only
     * through navigate and notify.
     */
    override fun initialState(): ViewState = NotLoading.INSTANCE

    fun signInSamsungUserWithSdk(
        samsungAccessToken: String?,
        samsungApiServerUrl: String?,
        codeVerifier: String
    ) {
        // The log entry records which request path was taken, before the use case starts.
        logger.log(SaTokenRequestState.SignInWithSdk)
        // A null token or URL is replaced by an empty string, so the request is still built even
        // when the caller passed neither.
        signInSamsungUser(
            AuthRequest.WithSamsungAuthenticationToken(
                authCode = samsungAccessToken.orEmpty(),
                authUrl = samsungApiServerUrl.orEmpty(),
                codeVerifier = codeVerifier
            )
        )
    }

    fun signInSamsungUserWithRefreshToken(
        samsungAccessToken: String?,
        samsungApiServerUrl: String?,
        refreshToken: String
    ) {
        // Only whether a token was present is logged, never the token itself. For example, both
        // null and "" log false.
        logger.log(
            SaTokenRequestState.SignInWithExchangeToken(
                samsungAccessToken.isNullOrEmpty().not()
            )
        )
        signInSamsungUser(
            AuthRequest.WithExchangeToken(
                saToken = samsungAccessToken.orEmpty(),
                saUrl = samsungApiServerUrl.orEmpty(),
                refreshToken = refreshToken
            )
        )
    }


    /**
     * Both public entry points end here. The result value on success is ignored, because reaching
     * secondary mode is the only effect.
     */
    private fun signInSamsungUser(request: AuthRequest) {
        start(
            useCase = signInWithBrateLorUseCase,
            value = request,
            onSuccess = {
                navigate(ToggleMode.SECONDARY)
            },
            onError = { exception ->
                analyticsReporter.report(
                    AnalyticsEvent.AuthenticationScreen.AuthenticationResultScreen.Failure(
                        reason = "BrateLor login failed with error: " + exception.message
                    )
                )
                if (request is AuthRequest.WithExchangeToken &&
                    exception is InvalidSamsungAuthenticationTokenRequestDomainException
                ) {
                    // Only the exchange-token request carries saToken, which is why the type check
                    // comes first. No navigation happens here, so the user stays on this screen
                    // while the view recycles that token.
                    notify(RecycleExpiredSaToken(request.saToken))
                } else {
                    // Cause and message both go through toString, so a missing cause or message is
                    // logged as the text "null".
                    logger.logError(
                        SaTokenRequestState.SignInError(
                            exception.cause.toString(),
                            exception.message.toString()
                        ),
                        BratelorSignInFailurePresentationException(exception)
                    )
                    // Any other failure, including an invalid token on the code-verifier path,
                    // falls back to the scan destination.
                    navigate(GlobalDestination.ScanDestination)
                }
            }
        )
    }

}
