/*
 * Backs a settings screen: it loads location, app-version, subscription, device-count and
 * network-recommendation data through use cases and merges each successful result into a copy of
 * MoreSettingsViewState. onViewCreated starts a screen trace and registers one job per entry of
 * TraceTags.NAMES, and the load callbacks remove their own job through logTrace so the trace
 * follows the outstanding loads. Sign-out sets a busy flag, runs signOutUseCase, and either raises
 * SetupPersonEvent or finishes locally, while the global auth callbacks also end in
 * onSignOutFinished. Every updateState lambda casts the last state to MoreSettingsViewState, which
 * holds because initialState returns that type.
 */
package com.galdenix.residential.presentation.settings

import app.valranor.contract.ErrorState
import app.account.presentation.AccountManagementStateMapper
import com.galdenix.authentication.domain.usecase.SignOutUseCase
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.domain.account.usecase.GetAccountUrlUseCase
import com.galdenix.residential.domain.settings.usecase.GetResidentialCurrentLocationInformationUseCase
import com.galdenix.residential.domain.settings.usecase.GetTimeoutSettingsInformationUseCase
import com.galdenix.wifi.domain.valvador.usecase.ValvaDorCatalogUseCase
import com.galdenix.wifi.domain.networkrecommendation.usecase.GetNetworkRecommendationUseCase
import com.galdenix.wifi.domain.subscription.usecase.GetIsSubscriptionEnabledUseCase
import com.galdenix.wifi.domain.support.usecase.GetSupportInformationUseCase
import app.valranor.contract.ViewState
import app.settings3.FeatureSettingsActionToDestinationMapper
import dialog.command.DialogCommand
import app.support.SetupPersonEvent
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainExceptionToPresentationExceptionMapper
import featuresettings.FeatureSettingsAction
import settings.sections.TraceTags
import app.taldelor.TaldeLorState
import kotlinx.coroutines.CoroutineScope
import app.logging.legacy.LegacyLogger as DomainExceptionLogger
import app.tracing.TraceLogger
import app.account.manage.AccountManagementAction
import app.common.navigation.GlobalPresentationDestination as NavigationDestination
import recommendationmapper.NetworkRecommendationPresentationMapper

/**
 * Trace name shared by startTrace, addJob and removeJob; the tag constants below are passed as job
 * names to removeJob on this trace when their loads end.
 */
private const val MORE_SCREEN_TRACE = "MORE_SCREEN_TRACE"
private const val APP_VERSION_TRACE = "AppVersion"
private const val CURRENT_LOCATION_TRACE = "CurrentLocation"
private const val SUBSCRIPTION_TRACE = "Subscription"
private const val SETTINGS_INFORMATION_TRACE = "SettingsInformation"


class MoreSettingsViewModel(
    private val getIsSubscriptionEnabledUseCase: GetIsSubscriptionEnabledUseCase,
    private val getNetworkRecommendationUseCase: GetNetworkRecommendationUseCase,
    private val getResidentialCurrentLocationInformationUseCase: GetResidentialCurrentLocationInformationUseCase,
    private val getTimeoutSettingsInformationUseCase: GetTimeoutSettingsInformationUseCase,
    private val getSupportInformationUseCase: GetSupportInformationUseCase,
    private val signOutUseCase: SignOutUseCase,
    private val valvaDorCatalogUseCase: ValvaDorCatalogUseCase,
    private val getAccountUrlUseCase: GetAccountUrlUseCase,
    private val networkRecommendationPresentationMapper: NetworkRecommendationPresentationMapper,
    private val featureSettingsActionToDestinationMapper: FeatureSettingsActionToDestinationMapper,
    private val accountManagementStateDomainToPresentationMapper: AccountManagementStateMapper,
    private val traceLogger: TraceLogger,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: DomainExceptionLogger,
    generalDomainToPresentationExceptionMapper: GeneralDomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper) {

    /**
     * Copied from allowManageLocations on each successful location load; it stays false until the
     * first success.
     */
    private var isLocationEnabled: Boolean = false

    /**
     * Kept so that a repeated onViewCreated or onFragmentDestroyView can cancel a location request
     * that is still running.
     */
    private var currentLocationJob: UseCaseExecutor.CancellableJob? = null

    override fun onViewCreated() {
        traceLogger.startTrace(traceName = MORE_SCREEN_TRACE)
        // Each name is cast to String, so a non-String element in TraceTags.NAMES would throw
        // ClassCastException before any load starts.
        TraceTags.NAMES.forEach { traceLogger.addJob(traceName = MORE_SCREEN_TRACE, jobName = it as String) }

        // Cancelling the previous job before replacing it keeps two location callbacks from both
        // writing into the state.
        currentLocationJob?.cancel()
        currentLocationJob = useCaseExecutor.execute(useCase = getResidentialCurrentLocationInformationUseCase,
            onSuccess = { locationInformation ->
                logTrace(CURRENT_LOCATION_TRACE)
                isLocationEnabled = locationInformation.allowManageLocations
                updateState { lastState ->
                    (lastState as MoreSettingsViewState).copy(
                        customerEmail = locationInformation.customerEmail,
                        membershipStartDateMilliseconds = locationInformation.effectiveAt,
                        locationName = locationInformation.locationName,
                        isEmailAndNameDisabled = locationInformation.isEmailAndNameDisabled,
                        isUpsellCapable = locationInformation.isUpsellLevelCapable,
                        isUserFeedbackEnabled = locationInformation.allowUserFeedback
                    )
                }
            },
            onError = { domainException -> traceAndNotifyError(CURRENT_LOCATION_TRACE, domainException) }
        )

        // This result is not stored in a field, so it cannot be cancelled. A failure only closes
        // the APP_VERSION_TRACE job and reports no error, so applicationVersion keeps its value
        // from initialState.
        useCaseExecutor.execute(useCase = getSupportInformationUseCase,
            onSuccess = { supportInformation ->
                logTrace(APP_VERSION_TRACE)
                updateState { lastState ->
                    (lastState as MoreSettingsViewState).copy(applicationVersion = supportInformation.mobileApplicationVersion)
                }
            },
            onError = {
                logTrace(APP_VERSION_TRACE)
            }
        )

        // showMembership mirrors the boolean from the use case. A failure closes the job and
        // reports the error through traceAndNotifyError.
        useCaseExecutor.execute(useCase = getIsSubscriptionEnabledUseCase,
            onSuccess = { isSubscriptionEnabled ->
                logTrace(SUBSCRIPTION_TRACE)
                updateState { lastState -> (lastState as MoreSettingsViewState).copy(showMembership = isSubscriptionEnabled) }
            },
            onError = { domainException -> traceAndNotifyError(SUBSCRIPTION_TRACE, domainException) }
        )
    }

    /**
     * The trace job is removed before the error is reported, so a failed load does not leave the
     * screen trace waiting on that job.
     */
    private fun traceAndNotifyError(traceTag: String, exception: DomainException) {
        logTrace(traceTag = traceTag)
        notifyError(exception)
    }

    /**
     * Public, so callers outside this class can also close a job on MORE_SCREEN_TRACE by its tag.
     */
    fun logTrace(traceTag: String) {
        traceLogger.removeJob(traceName = MORE_SCREEN_TRACE, jobName = traceTag)
    }

    /**
     * Loads the device count and wraps it in SettingsResult.CountResult; for example, devicesCount
     * 3 becomes numberOfConnectedDevices = CountResult(3).
     */
    fun onEnter() {
        useCaseExecutor.execute(useCase = getTimeoutSettingsInformationUseCase, onSuccess = { settings ->
            val connectedDevicesCount = settings.devicesCount
            logTrace(SETTINGS_INFORMATION_TRACE)
            updateState { lastState ->
                (lastState as MoreSettingsViewState).copy(
                    numberOfConnectedDevices = SettingsResult.CountResult(
                        connectedDevicesCount
                    )
                )
            }
        }, onError = { domainException ->
            traceAndNotifyError(SETTINGS_INFORMATION_TRACE, domainException)
        })
    }

    fun navigateToSupportUrl(selectedExtraSupportUrl: String) {
        // The URL is passed to WebDestination unchanged.
        navigate(NavigationDestination.WebDestination(selectedExtraSupportUrl))
    }

    /**
     * Every cast in the updateState lambdas depends on this returning MoreSettingsViewState.
     */
    override fun initialState(): ViewState = MoreSettingsViewState()

    /**
     * Shared ending of every sign-out path. It runs valvaDorCatalogUseCase with the argument false
     * and no callbacks, clears isSigningOut, then navigates to PendingState.
     */
    private fun onSignOutFinished() {
        useCaseExecutor.execute(valvaDorCatalogUseCase, false)
        updateSigningOutState(false)
        navigate(TaldeLorState.PendingState)
    }

    /**
     * isSigningOut is set to true before the request so the screen can show progress. If the
     * result has a token, SetupPersonEvent is sent and this method leaves the flag set. A result
     * without a token, or any error, goes to onSignOutFinished.
     */
    fun onLogoutConfirmationAction() {
        updateSigningOutState(true)
        start(
            useCase = signOutUseCase,
            onSuccess = { signOut ->
                if (signOut.hasToken) {
                    notify(SetupPersonEvent)
                } else {
                    onSignOutFinished()
                }
            },
            onError = { onSignOutFinished() }
        )
    }

    fun onGlobalAuthSuccess() = onSignOutFinished()

    /**
     * The exception is ignored, so success and failure of global auth end the same way.
     */
    fun onGlobalAuthFailure(exception: Exception) = onSignOutFinished()

    /**
     * Used both when sign-out starts (true) and when it finishes (false).
     */
    fun updateSigningOutState(value: Boolean) {
        updateState { lastState -> (lastState as MoreSettingsViewState).copy(isSigningOut = value) }
    }

    /**
     * A mapped IdleState means the target depends on the account, so the account URL is fetched
     * first. Any other destination is navigated to directly.
     */
    fun handleFeatureSettingsAction(featureSettingsAction: FeatureSettingsAction) {
        val navigationDirection = featureSettingsActionToDestinationMapper.toPresentation(featureSettingsAction)
        // The account destination is either opened on the web or inside the app, depending on the account
        if (navigationDirection is TaldeLorState.IdleState) {
            start(useCase = getAccountUrlUseCase, onSuccess = { accountDirectionResult ->
                val presentationAction =
                    accountManagementStateDomainToPresentationMapper.toPresentation(accountDirectionResult)

                if (presentationAction is AccountManagementAction.WebManageable) {
                    // WebManageable opens a dialog carrying the management URL. InAppManageable
                    // navigates to the IdleState destination. Any other result does nothing.
                    notify(DialogCommand.AccountDialogCommand(presentationAction.accountManagementUrl))
                } else if (presentationAction is AccountManagementAction.InAppManageable) {
                    navigate(navigationDirection)
                }
            },
                onError = { exception ->
                    notifyError(exception)
                })
        } else {
            navigate(navigationDirection)
        }
    }

    override fun onFragmentDestroyView() {
        // Only the location request is cancelled here; the other loads started by this view model
        // are not held in fields.
        currentLocationJob?.cancel()
    }

    override fun onFragmentStart() {
        super.onFragmentStart()
        // The loading flag is set before the request starts. Only a successful recommendation
        // clears it, in the same step that notifies the dialog command built from the mapped
        // recommendation.
        updateState { lastState -> (lastState as MoreSettingsViewState).copy(isDataLoading = true) }

        useCaseExecutor.execute(
            useCase = getNetworkRecommendationUseCase,
            onSuccess = { networkRecommendation ->
                updateState { lastState -> (lastState as MoreSettingsViewState).copy(isDataLoading = false) }
                notify(
                    SettingsCommand.NetworkRecommendationDialogCommand(
                        networkRecommendation = networkRecommendationPresentationMapper.toPresentation(
                            input = networkRecommendation
                        )
                    )
                )
            },
            onError = ::notifyError
        )
    }
}
