/*
 * Loads the data for a weekly motion-event summary screen and folds it into the view state held by
 * the base view model. loadData runs two use cases through the base class's executor. One fetches
 * the location's time zone, and the other fetches the week summary, which is mapped to a
 * presentation model. Each success callback copies the current state and replaces only its own
 * fields, so one result does not overwrite the other's fields. Time zone errors always go to
 * notifyError, while summary errors are filtered first.
 */
package com.galdenix.wifi.presentation.meldaro.weekly

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.geoip.usecase.GetLocationTimeZoneUseCase
import com.galdenix.wifi.domain.meldaro.exception.MeldaRoInitializationDomainException
import app.motion.model.MeldaRoWeekSummary as MeldaRoWeekSummaryDomainModel
import com.galdenix.wifi.domain.meldaro.usecase.GetMotionEventWeekSummaryUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2 as Logger
import motion.summary.MotionEventWeekSummaryPresentationModel as WeeklyMotionGraphPresentationModel
import motionmapper.MeldaRoWeekSummaryToWeeklyMotionGraphPresentationMapper
import app.motion.summary.MotionEventWeekSummaryViewState

class MotionEventWeekSummaryViewModel(
    private val getLocationTimeZoneUseCase: GetLocationTimeZoneUseCase,
    private val getMotionEventWeekSummaryUseCase: GetMotionEventWeekSummaryUseCase,
    private val meldaRoWeekSummaryDomainToPresentationMapper: MeldaRoWeekSummaryToWeeklyMotionGraphPresentationMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<MotionEventWeekSummaryViewState, ErrorState>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {

    /**
     * Starts from the view state's declared defaults, which stay in place until the use cases
     * report back.
     */
    override fun initialState(): MotionEventWeekSummaryViewState {
        return MotionEventWeekSummaryViewState()
    }

    fun loadData() {
        getUseCaseExecutor().execute(
            useCase = getLocationTimeZoneUseCase,
            onSuccess = ::updateTimeZone,
            onError = ::notifyError
        )
        // The summary has its own callbacks, and its errors pass through handleError so they can
        // be filtered.
        getUseCaseExecutor().execute(
            useCase = getMotionEventWeekSummaryUseCase,
            onSuccess = ::updateGraph,
            onError = ::handleError
        )
    }

    private fun updateTimeZone(timeZone: String?) {
        updateState {
            // A null time zone is stored as an empty string, so this field of the state never
            // receives null from here.
            it.copy(
                timeZone = timeZone.orEmpty()
            )
        }
    }

    private fun updateGraph(meldaRoWeekSummary: MeldaRoWeekSummaryDomainModel) {
        // apply makes the mapped model the receiver, so this inside the block below refers to that
        // model rather than to the view model.
        meldaRoWeekSummaryDomainToPresentationMapper.toPresentation(meldaRoWeekSummary).apply {
            updateState {
                it.copy(
                    motionEventWeekSummaryPresentationModel = this,
                    isWeeklyVelteTraEmpty = this == WeeklyMotionGraphPresentationModel.EMPTY
                )
            }
        }
    }

    private fun handleError(exception: DomainException) {
        // An initialization failure is dropped silently, so no error is raised and the graph keeps
        // its previous values.
        when (exception) {
            is MeldaRoInitializationDomainException -> Unit

            else -> notifyError(exception)
        }
    }
}
