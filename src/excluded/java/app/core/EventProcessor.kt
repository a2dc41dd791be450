package app.core

import com.braze.configuration.BrazeConfigurationProvider
import com.braze.coroutine.BrazeCoroutineScope
import com.braze.support.BrazeLogger
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Runs the Automatic thread, which takes requests from the [DispatchManager] and sends them.
 *
 * Also provides interface to dispatch and execute requests.
 */
@Suppress("RedundantVisibilityModifier")
public class EventProcessor(
    private val appConfigurationProvider: BrazeConfigurationProvider,
    internalIEventMessenger: EventPublisher,
    private val requestExecutor: RequestExecutor,
    private val dispatchManager: DispatchManager,
    private val mockAllNetworkRequests: Boolean
) : EventDispatcher {

    /**
     * Guards flushJob and isRunning together so that start and session open never race on the job
     * reference.
     */
    private val lock = ReentrantLock()

    @Volatile
    private var flushJob: Job? = null

    @Volatile
    private var isRunning = false

    private val mockRequestHandler = MockRequestHandler(
        internalEventPublisher = internalIEventMessenger,
        autoGenerateMockFeatureFlagResponse = mockAllNetworkRequests
    )

    init {
        // Messages missing their payload (event, sessionId or request) are dropped silently by the
        // null-safe lets. Unhandled message types are ignored.
        internalIEventMessenger.subscribe(EventMessage::class.java) { eventMessage: EventMessage ->
            when (eventMessage.type) {
                EventMessage.MessageType.ADD_PENDING_BRAZE_EVENT ->
                    eventMessage.event?.let { event -> dispatchPendingEvent(event) }

                EventMessage.MessageType.ADD_BRAZE_EVENT ->
                    eventMessage.event?.let { event -> dispatchEvent(event) }

                EventMessage.MessageType.FLUSH_PENDING_BRAZE_EVENTS ->
                    eventMessage.sessionId?.let { sessionId -> flushSession(sessionId) }

                EventMessage.MessageType.ADD_REQUEST ->
                    eventMessage.request?.let { request ->
                        dispatchRequest(internalEventPublisher = internalIEventMessenger, request = request)
                    }

                else -> {}
            }
        }
    }

    // Launches flush job
    private fun launchFlushJob(): Job = BrazeCoroutineScope.launch {
        // Any exception from awaiting or enqueueing is logged and the loop continues. Only
        // cancellation of the job ends it, through isActive.
        while (isActive) {
            try {
                val networkRequest = dispatchManager.awaitRequest()
                enqueueRequest(networkRequest)
            } catch (e: Exception) {
                BrazeLogger.brazelog(TAG, BrazeLogger.Priority.V, e) {
                    "Automatic thread interrupted! This is usually the result of calling changeUser(). [$e]"
                }
            }
        }
    }

    /**
     * Dispatches a [BrazeRequest].
     */
    public fun dispatchRequest(internalEventPublisher: EventPublisher, request: BrazeRequest) {
        dispatchManager.dispatchRequest(internalEventPublisher, request)
    }

    /**
     * Dispatches an [Event].
     */
    override fun dispatchEvent(event: Event) {
        dispatchManager.dispatchEvent(event)
    }

    /**
     * Adds the given [Event] to the [DispatchManager]'s pending event queue.
     */
    public fun dispatchPendingEvent(event: Event) {
        dispatchManager.dispatchPendingEvent(event)
    }

    /**
     * Opens the current session with the given [EventPublisher].
     */
    public fun openSession(eventMessenger: EventPublisher) {
        // Cancelling under the lock stops the background loop before the session is opened, so
        // requests are not drained by two paths at once. isRunning is cleared, so startFlushing
        // can relaunch the loop afterwards.
        lock.withLock {
            flushJob?.cancel()
            flushJob = null
            isRunning = false
        }
        // Opens the session only once; a repeat call reuses the existing session and its base
        // request.
        if (!dispatchManager.isSessionOpen) {
            dispatchManager.openSession(
                messenger = eventMessenger,
                baseRequest = createBaseRequest(),
            )
        }
        // Takes at most one queued request and executes it synchronously on the caller, instead of
        // enqueueing it like the loop does.
        val networkRequest = dispatchManager.nextRequest()
        networkRequest?.let {
            executeRequest(it)
        }
        // Called last, so listeners hear of the open only after the first request has run.
        eventMessenger.notifyOpened()
    }

    /**
     * Flushes the pending events of the given [SessionId].
     */
    public fun flushSession(sessionId: SessionId) {
        dispatchManager.flushSession(sessionId)
    }

    /**
     * Starts the Automatic thread, unless it is already running.
     */
    public fun startFlushing() {
        lock.withLock {
            // isRunning makes repeat calls no-ops while the loop is running; openSession clears
            // it when it cancels the job.
            if (!isRunning) {
                flushJob = launchFlushJob()
                isRunning = true
            } else {
                BrazeLogger.brazelog(TAG) { "Automatic thread is already running." }
            }
        }
    }

    private fun createBaseRequest() = DependencyProvider(appConfigurationProvider.baseUrlForRequests)

    /**
     * Enqueues a [BrazeRequest] using either the [MockRequestHandler] to enqueue a mock request
     * (if [BrazeRequest.isMockRequest] is true or mock network requests are configured) or the
     * [RequestExecutor] to enqueue a network request.
     */
    private fun enqueueRequest(request: BrazeRequest) {
        // The global mock flag overrides the per-request flag, so no request reaches
        // requestExecutor while it is set.
        if (request.isMockRequest || mockAllNetworkRequests) {
            mockRequestHandler.enqueue(request)
        } else {
            requestExecutor.enqueue(request)
        }
    }

    /**
     * Executes a [BrazeRequest] using either the [MockRequestHandler] to execute a mock request
     * (if [BrazeRequest.isMockRequest] is true or mock network requests are configured) or the
     * [RequestExecutor] to execute a network request.
     */
    private fun executeRequest(request: BrazeRequest) {
        // Uses the same routing rule as enqueueRequest, but runs the request immediately instead
        // of queueing it.
        if (request.isMockRequest || mockAllNetworkRequests) {
            mockRequestHandler.execute(request)
        } else {
            requestExecutor.execute(request)
        }
    }

    companion object {
        private val TAG = BrazeLogger.getBrazeLogTag(EventProcessor::class.java)
    }
}
