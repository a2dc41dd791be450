/*
 * Coordinates app-wide concerns for the main screen: it reports foreground and background session
 * events, starts one collector of the shared error channel, keeps the bottom navigation capability
 * in view state, and signs the user out on unauthorized events. The two flags pair with the
 * lifecycle callbacks: onAppBackgrounded re-arms isTrackingStarted and onAppForegrounded consumes
 * it, so repeated foreground calls with no background in between send one session event.
 * Error-channel events feed onUserUnauthorized, which always ends by navigating to the scan
 * destination.
 */
package com.galdenix.residential.presentation.main

import analytics.AnalyticsReporter
import base.ForbiddenAccessChannelEvent
import com.galdenix.authentication.domain.usecase.SignOutUseCase
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.domain.channel.usecase.GetErrorChannelEventsUseCase
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.domain.inappreview.usecase.SaveUserFacingErrorTimeUseCase
import com.galdenix.wifi.domain.featureaccess.usecase.GetFeatureAccessPointsUseCase
import com.galdenix.wifi.domain.initialization.model.AppLifecycleEventDomainModel
import com.galdenix.wifi.domain.initialization.repository.SendAppSessionEventUseCase
import app.valranor.contract.ErrorState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.logging2.ReportLogEntry
import mapper.FeatureAccessPointCapabilityToBottomNavigationCapabilityMapper
import app.common.navigation.GlobalPresentationDestination as NavigationDestination
import app.tracing.Logger2
import app.viewstate.MainViewState
import app.analytics.events.UserUnauthorizedErrorEvent

class MainViewModel(
    private val analyticsReporter: AnalyticsReporter,
    private val sendAppSessionEventUseCase: SendAppSessionEventUseCase,
    private val signOutUseCase: SignOutUseCase,
    private val getFeatureAccessPointsUseCase: GetFeatureAccessPointsUseCase,
    private val featureAccessPointsDomainToPresentationMapper: FeatureAccessPointCapabilityToBottomNavigationCapabilityMapper,
    private val getErrorChannelEventsUseCase: GetErrorChannelEventsUseCase,
    private val saveUserFacingErrorTimeUseCase: SaveUserFacingErrorTimeUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    private val logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<MainViewState, ErrorState>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {

    // True until the first foreground event has been handled
    private var isTrackingStarted = true

    // Set once the error channel collector has been started
    private var isErrorChannelCollected = false

    override fun initialState(): MainViewState = MainViewState()

    /**
     * Sends the session event once per foreground; the error channel is collected by a single
     * subscriber, started on the first foreground event only.
     */
    fun onAppForegrounded() {
        // Example: foreground, foreground, background, foreground sends Foregrounded twice and
        // Backgrounded once, and starts the error-channel collector only on the first call.
        if (isTrackingStarted) {
            useCaseExecutor.execute(sendAppSessionEventUseCase, AppLifecycleEventDomainModel.Foregrounded)
            if (!isErrorChannelCollected) {
                // Events other than ForbiddenAccessChannelEvent are treated as unauthorized: they
                // are logged and then trigger sign-out and navigation, while forbidden events are
                // only logged.
                useCaseExecutor.execute(getErrorChannelEventsUseCase, onSuccess = { event ->
                    when (event) {
                        is ForbiddenAccessChannelEvent -> {
                            logger.e(
                                ReportLogEntry.create(
                                    reportTag = "Forbidden Access Channel Event",
                                    message = "Event Received: $event"
                                )
                            )
                        }
                        else -> {
                            logger.e(
                                ReportLogEntry.create(
                                    reportTag = "Unauthorized Access Channel Event",
                                    message = "Event Received: $event"
                                )
                            )
                            onUserUnauthorized()
                        }
                    }
                })
            }
            // Cleared after the session event and the collection have been started;
            // isErrorChannelCollected keeps the error channel to one collector.
            isTrackingStarted = false
            // Set right after the collection is requested, whatever then happens to it, so later
            // foreground events never start another collector even if this one ends.
            isErrorChannelCollected = true
        }
    }

    /** Sends the backgrounded session event; the next foreground event starts tracking again. */
    fun onAppBackgrounded() {
        isTrackingStarted = true
        useCaseExecutor.execute(sendAppSessionEventUseCase, AppLifecycleEventDomainModel.Backgrounded)
    }

    /**
     * Maps the fetched feature access points to a bottom navigation capability and updates state
     * only when it differs from the current one, so an identical state is not emitted again;
     * errors go to notifyError and leave state unchanged.
     */
    fun onUpdateFeatureAccessPoints() {
        useCaseExecutor.execute(
            useCase = getFeatureAccessPointsUseCase,
            onSuccess = { featureAccessPointCapabilities ->
                val mappedBottomNavigationCapability =
                    featureAccessPointsDomainToPresentationMapper.toPresentation(featureAccessPointCapabilities)
                if (currentViewState().bottomNavigationCapability != mappedBottomNavigationCapability) {
                    updateState {
                        // Builds a new MainViewState from its defaults instead of copying the
                        // current one, so only bottomNavigationCapability is carried over.
                        MainViewState(
                            bottomNavigationCapability = mappedBottomNavigationCapability
                        )
                    }
                }
            },
            onError = { throwable ->
                notifyError(throwable)
            }
        )
    }

    /**
     * Sign-out success and failure run the same steps, so the unauthorized event is tracked and
     * the user is sent to the scan destination whatever the sign-out outcome.
     */
    fun onUserUnauthorized() {
        useCaseExecutor.execute(
            useCase = signOutUseCase,
            onSuccess = {
                analyticsReporter.trackEvent(UserUnauthorizedErrorEvent.instance)
                navigate(NavigationDestination.ScanDestination)
            },
            onError = {
                analyticsReporter.trackEvent(UserUnauthorizedErrorEvent.instance)
                navigate(NavigationDestination.ScanDestination)
            }
        )
    }
}
