package com.galdenix.common.presentation.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.navigation.GlobalPresentationDestination
import app.common.navigation.PresentationDestination
import app.logging.legacy.LegacyLogger
import app.mapping4.PresentationMapper
import app.tracing.Logger2
import app.valranor.contract.ViewState
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.UseCase
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.logger.globalLogger
import com.galdenix.common.presentation.internal.SingleLiveEvent
import com.galdenix.common.presentation.internal.exception.PresentationException
import com.galdenix.common.presentation.internal.exception.model.UnknownPresentationException
import kotlinx.coroutines.CoroutineScope

/**
 * Base of the screen view models: holds the view state and sends navigation, dialog commands,
 * errors and notifications to the fragment, which observes them from onViewCreated.
 */
abstract class BaseViewModel<VIEW_STATE : ViewState, DIALOG_COMMAND> private constructor(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    private val logError: (Throwable) -> Unit,
    private val exceptionMapper: PresentationMapper<DomainException, PresentationException>?
) : ViewModel() {

    constructor(
        useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
        logger: Logger2,
        generalDomainToPresentationExceptionMapper: PresentationMapper<DomainException, PresentationException>
    ) : this(useCaseExecutorProvider, logger::logException, generalDomainToPresentationExceptionMapper)

    constructor(
        useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
        errorLogger: LegacyLogger,
        generalDomainToPresentationExceptionMapper: PresentationMapper<DomainException, PresentationException>
    ) : this(useCaseExecutorProvider, errorLogger::logException, generalDomainToPresentationExceptionMapper)

    constructor(
        useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
        logger: Logger2
    ) : this(useCaseExecutorProvider, logger::logException, null)

    constructor(
        useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
        errorLogger: LegacyLogger
    ) : this(useCaseExecutorProvider, errorLogger::logException, null)

    constructor(
        useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
        generalDomainToPresentationExceptionMapper: PresentationMapper<DomainException, PresentationException>
    ) : this(
        useCaseExecutorProvider,
        { throwable: Throwable -> globalLogger.logException(throwable) },
        generalDomainToPresentationExceptionMapper
    )

    /**
     * Runs every use case of this view model in its scope, so all of them stop when it is cleared.
     */
    @JvmField
    val useCaseExecutor: UseCaseExecutor = useCaseExecutorProvider(viewModelScope)

    /**
     * Set together with the LiveData, so a read right after an update sees it even when the
     * LiveData value is still being posted.
     */
    private var latestViewState: VIEW_STATE? = null

    /**
     * Created on first read rather than in the constructor, so initialState may use the
     * subclass's own properties.
     */
    private val mutableViewState: MutableLiveData<VIEW_STATE> by lazy { MutableLiveData(currentViewState()) }

    private val mutableDialogEvents = SingleLiveEvent<DIALOG_COMMAND>()

    private val mutableNavigationCommands = SingleLiveEvent<PresentationDestination>()

    private val mutablePresentationExceptionEvents = SingleLiveEvent<PresentationException>()

    private val mutableSnackBarStringEvents = SingleLiveEvent<String>()

    private val mutableNotificationState = SingleLiveEvent<NotificationState>()

    val viewState: LiveData<VIEW_STATE>
        get() = mutableViewState

    val dialogEvents: LiveData<DIALOG_COMMAND>
        get() = mutableDialogEvents

    val navigationCommands: LiveData<PresentationDestination>
        get() = mutableNavigationCommands

    val presentationExceptionEvents: LiveData<PresentationException>
        get() = mutablePresentationExceptionEvents

    val snackBarStringEvents: LiveData<String>
        get() = mutableSnackBarStringEvents

    val notificationState: LiveData<NotificationState>
        get() = mutableNotificationState

    /**
     * The state the screen shows before anything has loaded.
     */
    protected abstract fun initialState(): VIEW_STATE

    fun getUseCaseExecutor(): UseCaseExecutor = useCaseExecutor

    fun currentViewState(): VIEW_STATE =
        latestViewState ?: initialState().also { latestViewState = it }

    /**
     * The current state cast to the type the caller names.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("currentViewStateAs")
    fun <T : ViewState> currentViewState(): T = currentViewState() as T

    /**
     * The value is set at once when called on the main thread, so currentViewState reads it back
     * straight away.
     */
    fun updateState(state: VIEW_STATE) {
        latestViewState = state
        mutableViewState.emit(state)
    }

    fun updateState(update: (VIEW_STATE) -> VIEW_STATE) {
        updateState(update(currentViewState()))
    }

    /**
     * For view models whose state type is the general ViewState: the update sees and returns the
     * concrete type.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("updateStateAs")
    fun <T : ViewState> updateState(update: (T) -> T) {
        updateState(update(currentViewState<T>()) as VIEW_STATE)
    }

    fun navigate(destination: PresentationDestination) {
        mutableNavigationCommands.emit(destination)
    }

    fun navigateBack() {
        navigate(GlobalPresentationDestination.BackDestination)
    }

    fun notify(command: DIALOG_COMMAND) {
        mutableDialogEvents.emit(command)
    }

    fun notifyError(exception: PresentationException) {
        logError(exception)
        mutablePresentationExceptionEvents.emit(exception)
    }

    /**
     * Maps the domain failure with the exception mapper when there is one; otherwise it is shown
     * as an unknown error.
     */
    fun notifyError(exception: DomainException) {
        notifyError(exceptionMapper?.toPresentation(exception) ?: UnknownPresentationException(exception))
    }

    fun notifySuccess(message: String) {
        mutableNotificationState.emit(NotificationState.Success(message))
    }

    fun notifyNormal(message: String) {
        mutableNotificationState.emit(NotificationState.Neutral(message))
    }

    fun notifyProgress(message: String) {
        mutableNotificationState.emit(NotificationState.Progress(message))
    }

    /**
     * The message (or message key) is shown as an error banner; the cause is only logged.
     */
    fun notifyFailure(message: String, throwable: Throwable) {
        logError(throwable)
        mutableNotificationState.emit(NotificationState.NotificationMessage(message))
    }

    fun showSnackBar(message: String) {
        mutableSnackBarStringEvents.emit(message)
    }

    protected fun <IN_TYPE, OUT_TYPE> start(
        useCase: UseCase<IN_TYPE, OUT_TYPE>,
        value: IN_TYPE,
        onSuccess: (OUT_TYPE) -> Unit = {},
        onError: (DomainException) -> Unit = ::notifyError
    ): UseCaseExecutor.CancellableJob = useCaseExecutor.execute(useCase, value, onSuccess, onError)

    protected fun <OUT_TYPE> start(
        useCase: UseCase<Unit, OUT_TYPE>,
        onSuccess: (OUT_TYPE) -> Unit = {},
        onError: (DomainException) -> Unit = ::notifyError
    ): UseCaseExecutor.CancellableJob = useCaseExecutor.execute(useCase, Unit, onSuccess, onError)

    open fun onFragmentCreate() {}

    open fun onViewCreated() {}

    open fun onFragmentViewCreated() {}

    open fun onStart() {}

    open fun onFragmentStart() {}

    open fun onResume() {}

    open fun onFragmentResume() {}

    open fun onPause() {}

    open fun onFragmentPause() {}

    open fun onStop() {}

    open fun onFragmentStop() {}

    open fun onDestroyView() {}

    open fun onFragmentDestroyView() {}

    /**
     * Use cases may answer off the main thread; there the value is posted instead of set.
     */
    private fun <T> MutableLiveData<T>.emit(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.value = value
        } else {
            postValue(value)
        }
    }
}
