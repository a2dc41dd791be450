/*
 * Drives the home screen by running use cases from fragment lifecycle callbacks and user actions,
 * then mapping their results into HomeViewState updates, dialog commands, navigation or error
 * notifications. On start it fetches a network recommendation and shows it as a dialog. On view
 * creation it loads dashboard sections, support methods and feedback flags, and separately runs
 * the catalog use case. Each fetch is bracketed by start and complete trace events under
 * "HomeScreen", with the complete call on both the success and the error path. The dashboard load
 * is held in fetchJob so a later view creation or view destruction cancels it.
 */
package com.galdenix.residential.presentation.home

import app.valranor.contract.ErrorState
import app.defaults2.HomeViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.domain.repository.CancellableTask
import app.layout.LayoutLoadState
import app.sharing.wifi.ShareWifiPresentationDestination
import app.tracing.Logger2
import app.tracing.TraceLogger
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.domain.home.usecase.GetHomeDashboardInformationUseCase
import userfeedback.UserFeedbackMode
import com.galdenix.residential.domain.inappreview.usecase.SubmitUserRatingUseCase
import com.galdenix.residential.domain.inappreview.usecase.SubmitUserReviewUseCase
import com.galdenix.residential.domain.password.usecase.CreatePasswordInvitationUseCase
import com.galdenix.wifi.domain.valvador.usecase.ValvaDorCatalogUseCase
import com.galdenix.wifi.domain.networkrecommendation.usecase.GetNetworkRecommendationUseCase
import uf0.SubmitUserRatingResult
import kotlinx.coroutines.CoroutineScope
import recommendationmapper.NetworkRecommendationPresentationMapper
import security.mapping.ContentAccessStateMapper
import security.mapping.DashboardStateMapper
import security.mapping.SecuritySettingsMapper

/**
 * Only the last three constructor parameters go to BaseViewModel, which provides useCaseExecutor,
 * start, updateState, notify, notifyError and navigate; the rest are kept as fields.
 */
class HomeViewModel(
    private val getNetworkRecommendationUseCase: GetNetworkRecommendationUseCase,
    private val getHomeDashboardInformationUseCase: GetHomeDashboardInformationUseCase,
    private val valvaDorCatalogUseCase: ValvaDorCatalogUseCase,
    private val createPasswordInvitationUseCase: CreatePasswordInvitationUseCase,
    private val submitUserReviewUseCase: SubmitUserReviewUseCase,
    private val submitUserRatingUseCase: SubmitUserRatingUseCase,
    private val networkRecommendationDomainToPresentationMapper: NetworkRecommendationPresentationMapper,
    private val dashboardInformationPresentationMapper: DashboardStateMapper,
    private val supportMethodsDomainToPresentationMapper: SecuritySettingsMapper,
    private val resultActionToPresentationDestinationMapper: ContentAccessStateMapper,
    private val traceLogger: TraceLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: Logger2,
) : BaseViewModel<HomeViewState, ErrorState>(
    useCaseExecutorProvider,
    errorLogger,
    generalDomainToPresentationExceptionMapper
) {

    /**
     * Handle for the running dashboard load; null until the first view creation. It is cancelled
     * before being replaced and when the view is destroyed, so a result from an earlier view does
     * not write sections into the state.
     */
    private var fetchJob: CancellableTask? = null

    override fun initialState() = HomeViewState()

    /**
     * The trace event starts before the loading flag is raised, and it is completed before the
     * flag is cleared in each callback.
     */
    override fun onFragmentStart() {
        logFetchStarted("HOME_FETCHING_RECOMMENDATIONS")
        updateState { previousState ->
            previousState.copy(isDataLoading = true)
        }
        // Both the success and the error path clear isDataLoading.
        useCaseExecutor.execute(getNetworkRecommendationUseCase, onSuccess = { networkRecommendationUseCase ->
            logFetchCompleted("HOME_FETCHING_RECOMMENDATIONS")
            updateState { previousState ->
                previousState.copy(isDataLoading = false)
            }
            notify(
                HomeDialogCommand.NetworkRecommendationDialogCommand(
                    networkRecommendationDomainToPresentationMapper.toPresentation(
                        networkRecommendationUseCase
                    )
                )
            )
        }, onError = { domainException ->
            logFetchCompleted("HOME_FETCHING_RECOMMENDATIONS")
            updateState { previousState ->
                previousState.copy(isDataLoading = false)
            }
            notifyError(domainException)
        })
    }

    /**
     * Two trace events start here and complete in separate callbacks, so the dashboard and catalog
     * loads are timed independently.
     */
    override fun onFragmentViewCreated() {
        traceLogger.trackScreen("HomeScreen")
        logFetchStarted("HOME_FETCHING_DASHBOARD")
        logFetchStarted("HOME_FETCHING_CATALOG")
        updateState { previousState ->
            previousState.copy(isDataLoading = true)
        }
        // Cancelling first leaves at most one dashboard load in flight, so only the latest result
        // updates the state.
        fetchJob?.cancel()
        fetchJob = start(getHomeDashboardInformationUseCase, onSuccess = { model ->
            val items = model.visibleFeatures.map { item ->
                dashboardInformationPresentationMapper.toPresentation(item)
            }
            items.forEach { section ->
                if (section.hasCustomName) {
                    // Each section with a custom name opens an extra trace event keyed by its
                    // layoutName; sections without one are not traced.
                    logFetchStarted(section.layoutName)
                }
            }
            val supportMethods = supportMethodsDomainToPresentationMapper.toPresentation(
                model.supportMethods
            )
            updateState { previousState ->
                previousState.copy(
                    isDataLoading = false,
                    supportedDashboards = items,
                    isUserFeedbackEnabled = model.userFeedbackMode is UserFeedbackMode.Feedback,
                    isUserRatingEnabled = model.userFeedbackMode is UserFeedbackMode.InAppReview,
                    isHomeFloatingSupportButtonEnabled = model.isHomeFloatingSupportButtonEnabled,
                    supportMethods = supportMethods,
                    isBasicMode = model.isBasicMode
                )
            }
            logFetchCompleted("HOME_FETCHING_DASHBOARD")
            if (model.showAutoSignInRecommendation) {
                // The two flags are checked independently, so one result can send both commands,
                // with CloseDialogCommand first.
                notify(HomeDialogCommand.CloseDialogCommand)
            }
            if (model.showRetailToBusinessMigrationRecommendation) {
                notify(HomeDialogCommand.EmptyDialogCommand)
            }
        }, onError = { domainException ->
            logFetchCompleted("HOME_FETCHING_DASHBOARD")
            notifyError(domainException)
        })
        // Not tracked by fetchJob, so it is not cancelled with the dashboard load. Both outcomes
        // send LayoutLoading, so the screen gets the same signal whether the catalog succeeded or
        // failed.
        useCaseExecutor.execute(valvaDorCatalogUseCase, true, onSuccess = {
            logFetchCompleted("HOME_FETCHING_CATALOG")
            notify(LayoutLoadState.LayoutLoading.INSTANCE)
        }, onError = {
            logFetchCompleted("HOME_FETCHING_CATALOG")
            notify(LayoutLoadState.LayoutLoading.INSTANCE)
        })
    }

    /**
     * All events share the trace name "HomeScreen" and are told apart by the event string, which
     * must match between start and complete.
     */
    private fun logFetchStarted(event: String) = traceLogger.startTrace(traceName = "HomeScreen", event = event)

    private fun logFetchCompleted(event: String) = traceLogger.completeTrace(traceName = "HomeScreen", event = event)

    fun onShareWifiAction(
        ssid: String,
        password: String,
        wifiNetworkId: Int,
        isWpa3Enabled: Boolean
    ) {
        // For WPA3 networks, navigation happens immediately without creating an invitation.
        if (isWpa3Enabled) {
            navigate(
                ShareWifiPresentationDestination(
                    ssid = ssid,
                    password = password,
                    isWpa3Enabled = isWpa3Enabled,
                    invitationUrl = ""
                )
            )
        } else {
            // Otherwise an invitation is created for wifiNetworkId and its url is passed to the
            // destination. On failure the error is reported and no navigation happens.
            useCaseExecutor.execute(
                useCase = createPasswordInvitationUseCase,
                value = wifiNetworkId,
                onSuccess = { invitation ->
                    navigate(
                        ShareWifiPresentationDestination(
                            ssid = ssid,
                            password = password,
                            isWpa3Enabled = isWpa3Enabled,
                            invitationUrl = invitation.url
                        )
                    )
                },
                onError = { domainException -> notifyError(domainException) }
            )
        }
    }

    fun onRated(rating: Int) {
        // Navigation always follows a successful submission; only an Allowed result also sends
        // LayoutLoaded.
        start(submitUserRatingUseCase, rating, onSuccess = {
            navigate(resultActionToPresentationDestinationMapper.toPresentation(it))
            // The rating that asks for a store review also starts the Play in-app review (HomeFragment's
            // LayoutLoaded).
            if (it is SubmitUserRatingResult.Allowed) notify(LayoutLoadState.LayoutLoaded.INSTANCE)
        })
        // Runs right after the submission is launched, regardless of its outcome, so the rating
        // prompt is disabled even if the submission fails.
        updateState { previousState ->
            previousState.copy(
                isUserRatingEnabled = false
            )
        }
    }

    fun onSubmitUserReviewAction() {
        // The success result is discarded; only failures reach the user through notifyError.
        useCaseExecutor.execute(submitUserReviewUseCase, onSuccess = {
            // Ignored
        }, onError = { domainException -> notifyError(domainException) })
    }

    override fun onFragmentStop() {
        // Stops the shared "HomeScreen" trace under which every fetch event was recorded.
        traceLogger.stopTrace("HomeScreen")
    }

    override fun onFragmentDestroyView() {
        // Cancels the pending dashboard load and empties the sections so a recreated view starts
        // without stale dashboards; the other state fields are kept.
        fetchJob?.cancel()
        updateState { previousState ->
            previousState.copy(supportedDashboards = emptyList())
        }
    }
}
