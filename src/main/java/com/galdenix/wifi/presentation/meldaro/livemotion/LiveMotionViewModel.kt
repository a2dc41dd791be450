/*
 * Drives the view state of a live motion screen from motion detection use cases. On resume it
 * reads the detection state and the basic-mode flag. A Detecting state enables live streaming and
 * opens two streams, one for live motion data and one for the active motion sources, and their
 * results are copied into the view state; any other state stops listening. The streams'
 * cancellables are kept in one set so they can be replaced or cancelled together. Initialization
 * failures schedule a retry after 30 seconds, and a pause cancels any retry that is still waiting.
 */
package com.galdenix.wifi.presentation.meldaro.livemotion

import app.valranor.contract.ErrorState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.domain.repository.Cancellable
import app.domain.repository.Subscriptions
import app.device.models.RoomState
import app.live.LiveMotionViewState
import app.mapping3.SelsaDexStateMapper
import app.mapping3.MotionDetectionStateToDomainMapper
import app.mapping3.MotionDetectionStateToPresentationMapper
import app.mapping3.MeldaRoDetectionDomainToPresentationMapper
import app.motion2.MotionStatus
import app.motion2.MeldaRoDetectionPresentationModel
import scheduling.launchDelayed
import app.tracing.Logger2 as Logger
import app.tracing.TraceLogger
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.motion.domain.usecase.EnableLiveMotionStreamingUseCase
import com.galdenix.motion.domain.usecase.GetMotionDetectionStateUseCase
import com.galdenix.motion.domain.usecase.ModifyMotionDetectionStateUseCase
import com.galdenix.wifi.domain.basicmode.usecase.GetIsBasicModeUseCase
import com.galdenix.wifi.domain.meldaro.exception.MeldaRoInitializationDomainException
import com.galdenix.wifi.domain.meldaro.usecase.GetLiveMotionSourcesStateUseCase
import com.galdenix.wifi.domain.meldaro.usecase.GetLiveMotionUseCase
import kotlinx.coroutines.CoroutineScope

class LiveMotionViewModel(
    private val getMotionDetectionStateUseCase: GetMotionDetectionStateUseCase,
    private val motionDetectionStateDomainToPresentationMapper: MotionDetectionStateToPresentationMapper,
    private val getLiveMotionUseCase: GetLiveMotionUseCase,
    private val meldaRoDetectionModelDomainToPresentationMapper: MeldaRoDetectionDomainToPresentationMapper,
    private val modifyMotionDetectionStateUseCase: ModifyMotionDetectionStateUseCase,
    private val motionDetectionStatePresentationToDomainMapper: MotionDetectionStateToDomainMapper,
    private val getLiveMotionSourcesStateUseCase: GetLiveMotionSourcesStateUseCase,
    private val liveMotionSourcesToMotionDetectionStateDomainToPresentationMapper: SelsaDexStateMapper,
    private val enableLiveMotionStreamingUseCase: EnableLiveMotionStreamingUseCase,
    private val getIsBasicModeUseCase: GetIsBasicModeUseCase,
    private val traceLogger: TraceLogger,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    exceptionDomainToPresentationMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<LiveMotionViewState, ErrorState>(useCaseExecutorProvider, logger, exceptionDomainToPresentationMapper) {

    /**
     * Cancellables for the two live streams started in updateMotionState. They are cancelled
     * together in stopListening, and also before each new pair is added, when the set is cleared,
     * so it holds at most one pair.
     */
    private val subscriptions = hashSetOf<Cancellable>()

    /**
     * Retry guard. startPooling captures this value when it schedules a retry, and the retry runs
     * only if the value is unchanged when the delay ends. For example, if 3 is captured and a
     * pause raises the value to 4, the check 3 == 4 fails and the retry is skipped.
     */
    private var retryGeneration = 0

    override fun initialState(): LiveMotionViewState = LiveMotionViewState()

    /**
     * The two executions below start independently, with no ordering between them, and each writes
     * different fields through updateState.
     */
    override fun onFragmentResume() {
        super.onFragmentResume()
        // The trace is stopped on both success and error so it always ends once the first read
        // completes. The mapped status goes to updateMotionState, which either opens the streams
        // or stops listening.
        useCaseExecutor.execute(
            useCase = getMotionDetectionStateUseCase,
            onSuccess = { motionDetectionState ->
                traceLogger.stopTrace("HomeScreen", "Motion")
                updateMotionState(motionDetectionStateDomainToPresentationMapper.toPresentation(motionDetectionState))
            },
            onError = { exception ->
                traceLogger.stopTrace("HomeScreen", "Motion")
                handleError(exception)
            }
        )

        // Only success is handled here, and the boolean is copied into isBasicMode.
        useCaseExecutor.execute(
            useCase = getIsBasicModeUseCase,
            onSuccess = {
                updateState { lastState ->
                    lastState.copy(isBasicMode = it)
                }
            }
        )
    }
    /**
     * Reached from pause, from any non-Detecting status in updateMotionState and from errors that
     * are not retried, so the base stop handling runs on each of those paths.
     */
    private fun stopListening() {
        super.onFragmentStop()
        getLiveMotionUseCase.unsubscribe()
        getLiveMotionSourcesStateUseCase.stopMonitoring()
        // The set is not cleared here. The next successful enable in updateMotionState clears it
        // before it adds a new pair.
        Subscriptions.cancelAll(subscriptions)
    }

    /**
     * Listening ends on pause rather than on stop, and a pending retry is dropped; onFragmentResume
     * restarts it by reading the state again.
     */
    override fun onFragmentPause() {
        retryGeneration++
        stopListening()
    }

    /**
     * Shows the UI as Stopped at once, then enables streaming, then reads the detection state
     * again and routes it through updateMotionState. If that status is Detecting,
     * updateMotionState enables streaming again before it subscribes.
     */
    fun onFetchBootingMotionDetection() {
        updateState { lastState ->
            lastState.copy(
                isMotionNavigationEnabled = false,
                motionState = MotionStatus.Stopped,
                showMotionActionLayout = false
            )
        }
        // An enable failure goes to startPooling with this method as the retry. A repeated
        // initialization failure therefore restarts the whole boot flow every 30 seconds.
        useCaseExecutor.execute(
            useCase = enableLiveMotionStreamingUseCase,
            onSuccess = {
                useCaseExecutor.execute(
                    useCase = getMotionDetectionStateUseCase,
                    onSuccess = { motionDetectionState ->
                        traceLogger.stopTrace("HomeScreen", "Motion")
                        updateMotionState(motionDetectionStateDomainToPresentationMapper.toPresentation(motionDetectionState))
                    },
                    onError = { exception ->
                        traceLogger.stopTrace("HomeScreen", "Motion")
                        handleError(exception)
                    }
                )
            },
            onError = { startPooling(it) { onFetchBootingMotionDetection() } }
        )

    }

    /**
     * Toggles detection: any Detecting status becomes Idle, and any other status becomes
     * Detecting.Paused. For example, Stopped asks for Detecting.Paused, while a Detecting status
     * asks for Idle.
     */
    fun modifyMotionDetection(currentState: MotionStatus) {
        val state = when (currentState) {
            is MotionStatus.Detecting -> MotionStatus.Idle
            else -> MotionStatus.Detecting.Paused
        }
        // If the change fails, the previous status is applied again through updateMotionState, so
        // a Detecting status reopens its streams, and then the error is handled.
        useCaseExecutor.execute(
            useCase = modifyMotionDetectionStateUseCase,
            value = motionDetectionStatePresentationToDomainMapper.toDomain(state),
            onSuccess = {
                if (state is MotionStatus.Detecting) {
                    // When the requested status counts as Detecting, the boot flow runs so
                    // streaming is enabled and the state is read back from the source.
                    onFetchBootingMotionDetection()
                } else {
                    // A non-Detecting target, here Idle, stops listening and shows that status
                    // directly.
                    updateMotionState(state)
                }
            },
            onError = {
                updateMotionState(currentState)
                handleError(it)
            }
        )
    }

    /**
     * Only Detecting opens streams. The motionState shown afterwards comes from the sources
     * stream, not from this parameter.
     */
    private fun updateMotionState(motionStatus: MotionStatus) {
        if (motionStatus is MotionStatus.Detecting) {
            // After enabling succeeds, the old pair is cancelled before the new pair is created,
            // so updates from two pairs never overlap. A null live motion value becomes DEFAULT.
            // Room ids keep only sources assigned to a RoomState.Room, without duplicates: two
            // sources in room 5, one in room 7 and one not in a Room give [5, 7]. Navigation and
            // the action layout are shown only while the mapped status is Detecting.
            useCaseExecutor.execute(
                useCase = enableLiveMotionStreamingUseCase,
                onSuccess = {
                    Subscriptions.cancelAll(subscriptions)
                    subscriptions.clear()
                    subscriptions.addAll(
                        listOf(
                            useCaseExecutor.execute(
                                useCase = getLiveMotionUseCase,
                                onSuccess = { liveMotion ->
                                    val meldaRoDetectionPresentation =
                                        liveMotion?.let(meldaRoDetectionModelDomainToPresentationMapper::toPresentation)
                                            ?: MeldaRoDetectionPresentationModel.DEFAULT
                                    updateState { lastState ->
                                        lastState.copy(
                                            liveMotion = meldaRoDetectionPresentation
                                        )
                                    }
                                },
                                onError = this::handleError
                            ),
                            useCaseExecutor.execute(
                                useCase = getLiveMotionSourcesStateUseCase,
                                onSuccess = { activeMotionSources ->
                                    val motionState = liveMotionSourcesToMotionDetectionStateDomainToPresentationMapper.toPresentation(activeMotionSources)

                                    val roomIds = activeMotionSources.activeSources
                                        .map { it.roomAssignment }
                                        .filterIsInstance<RoomState.Room>()
                                        .map { it.id }
                                        .distinct()

                                    updateState { lastState ->
                                        lastState.copy(
                                            isMotionNavigationEnabled = motionState is MotionStatus.Detecting,
                                            motionState = motionState,
                                            showMotionActionLayout = motionState is MotionStatus.Detecting,
                                            activeSourcesRooms = roomIds
                                        )
                                    }
                                },
                                onError = this::handleError
                            )
                        )
                    )
                },
                onError = {
                    startPooling(it) {
                        // The retry repeats the enable-and-subscribe step. A second initialization
                        // failure schedules updateMotionState with the same status, which goes
                        // through the first path again. Stream errors go to handleError, which
                        // restarts through onFetchBootingMotionDetection instead.
                        useCaseExecutor.execute(
                            useCase = enableLiveMotionStreamingUseCase,
                            onSuccess = {
                                Subscriptions.cancelAll(subscriptions)
                                subscriptions.clear()
                                subscriptions.addAll(
                                    listOf(
                                        useCaseExecutor.execute(
                                            useCase = getLiveMotionUseCase,
                                            onSuccess = { liveMotion ->
                                                val meldaRoDetectionPresentation =
                                                    liveMotion?.let(meldaRoDetectionModelDomainToPresentationMapper::toPresentation)
                                            ?: MeldaRoDetectionPresentationModel.DEFAULT
                                                updateState { lastState ->
                                                    lastState.copy(
                                                        liveMotion = meldaRoDetectionPresentation
                                                    )
                                                }
                                            },
                                            onError = this::handleError
                                        ),
                                        useCaseExecutor.execute(
                                            useCase = getLiveMotionSourcesStateUseCase,
                                            onSuccess = { activeMotionSources ->
                                                val motionState = liveMotionSourcesToMotionDetectionStateDomainToPresentationMapper.toPresentation(activeMotionSources)

                                                val roomIds = activeMotionSources.activeSources
                                                    .map { it.roomAssignment }
                                                    .filterIsInstance<RoomState.Room>()
                                                    .map { it.id }
                                                    .distinct()

                                                updateState { lastState ->
                                                    lastState.copy(
                                                        isMotionNavigationEnabled = motionState is MotionStatus.Detecting,
                                                        motionState = motionState,
                                                        showMotionActionLayout = motionState is MotionStatus.Detecting,
                                                        activeSourcesRooms = roomIds
                                                    )
                                                }
                                            },
                                            onError = this::handleError
                                        )
                                    )
                                )
                            },
                            onError = {
                                startPooling(it) { updateMotionState(motionStatus) }
                            }
                        )
                    }
                }
            )

        } else {
            // Listening ends before the UI shows the new status with navigation and the action
            // layout hidden.
            stopListening()
            updateState { lastState ->
                lastState.copy(
                    isMotionNavigationEnabled = false,
                    motionState = motionStatus,
                    showMotionActionLayout = false
                )
            }
        }
    }

    /**
     * Only MeldaRoInitializationDomainException is retried. The UI is shown as Stopped with
     * navigation and the action layout hidden, then retry runs once after a delay unless the
     * screen pauses first. Any other error ends listening and is reported, and nothing is retried.
     */
    private fun startPooling(exception: DomainException, retry: () -> Unit) {
        // Both cases leave the streams in a known state: an initialization failure keeps them as
        // they are and waits, and any other error tears them down.
        when (exception) {
            is MeldaRoInitializationDomainException -> {
                // Matches what onFetchBootingMotionDetection shows at its start, so the screen
                // looks the same while a retry is waiting.
                updateState { lastState ->
                    lastState.copy(
                        isMotionNavigationEnabled = false,
                        motionState = MotionStatus.Stopped,
                        showMotionActionLayout = false
                    )
                }
                // Retry after 30 seconds
                val generation = retryGeneration
                // The value returned by launchDelayed is not kept, so only the generation check
                // stops a pending retry.
                launchDelayed(30000L) {
                    // The retry re-enters the caller's own flow, so a repeated initialization
                    // failure comes back here and schedules another retry. Attempts keep coming
                    // every 30 seconds for as long as the failure persists and the screen is not
                    // paused.
                    if (generation == retryGeneration) retry()
                }
            }

            else -> {
                // Streams are stopped before the error is reported, so no stream updates arrive
                // after the error is shown.
                stopListening()
                notifyError(exception)
            }
        }
    }

    /**
     * Receives errors from the first state read and from both streams. Unlike the non-retried
     * branch of startPooling, errors other than initialization failures are only reported here,
     * and the streams keep running.
     */
    private fun handleError(exception: DomainException) {
        when (exception) {
            is MeldaRoInitializationDomainException -> {
                // Initialization errors are not reported.
                startPooling(exception) { onFetchBootingMotionDetection() }
            }

            else -> notifyError(exception)
        }
    }
}
