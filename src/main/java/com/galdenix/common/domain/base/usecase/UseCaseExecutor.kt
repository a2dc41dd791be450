/*
 * Runs use cases as coroutines on the given scope and reports their outcome through callbacks.
 * Each call to execute launches one coroutine under the executor's shared parent job. That
 * coroutine logs the start, opens a trace and wraps onSuccess so the trace closes when the use
 * case responds. Any thrown error is turned into a DomainException for onError. The returned
 * CancellableJob controls only that one launch, and the Unit-input overload delegates to the main
 * execute.
 */
package com.galdenix.common.domain.base.usecase

import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.model.exception.UnknownDomainException
import com.galdenix.common.domain.exception.NetworkClientException
import com.galdenix.common.logger.getGlobalLogger
import com.galdenix.common.logger.getGlobalTraceLogger

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import app.logging.legacy.LegacyLogger

import app.logging2.ReportLogEntry

import stats.ExecutionCounter

import app.tracing.TimeEventLogger

import app.domain.repository.CancellableTask
import app.domain.repository.UseCaseExceptionHandler

class UseCaseExecutor(
    private var coroutineScope: CoroutineScope,
    val tracer: TimeEventLogger?,
    private val jobProvider: () -> Job,
) {
    /**
     * Created once per executor and used as the parent of every coroutine that execute launches,
     * so all executions share it.
     */
    private var job: Job = jobProvider.invoke()

    /**
     * Supplies a fresh SupervisorJob as the shared parent, so one failing execution does not
     * cancel the others started from the same executor.
     */
    constructor(
        coroutineScope: CoroutineScope,
        tracer: TimeEventLogger?,
        errorLogger: LegacyLogger,
    ) : this(coroutineScope, tracer, { SupervisorJob() })

    fun <IN_TYPE, OUT_TYPE> execute(
        useCase: UseCase<IN_TYPE, OUT_TYPE>,
        value: IN_TYPE,
        onSuccess: (OUT_TYPE) -> Unit = {},
        onError: (DomainException) -> Unit = {},
    ): CancellableJob {
        // Built anew for each call and added to this launch's context only, next to the shared
        // job.
        val errorHandler = UseCaseExceptionHandler(
            this,
            useCase,
            onError
        )
        val task: Job = coroutineScope.launch(job + errorHandler) {
            getGlobalLogger().apply {
                debug(
                    message = "Executing UseCase: ${useCase::class.simpleName} with value: $value"
                )
            }
            getGlobalTraceLogger()?.startTrace(useCase::class.simpleName.toString())

            // Ends the trace as soon as the use case responds.
            val callbackWrapper: (OUT_TYPE) -> Unit = { response ->
                getGlobalTraceLogger()?.stopTrace(useCase::class.simpleName.toString())
                onSuccess(response)
            }
            getGlobalLogger().report(
                logReport = ReportLogEntry.Factory.create(
                    reportTag = "UseCaseExecutor",
                    message = "Executing UseCase:: ${useCase::class.simpleName}\""
                )
            )
            try {
                // Incremented before both timing templates are built, so the Executing and
                // Responded labels carry the same number. The catch branches read the counter
                // again, so their labels show whatever value it holds at that moment.
                ExecutionCounter.count++
                val tracingCallback: ((OUT_TYPE) -> Unit)? =
                    tracer?.withTimingCallback(
                        TimeEventLogger.TimeEventTemplate(
                            "[${useCase::class.simpleName} ${ExecutionCounter.count}] Executing",
                            0xFF000080
                        ),
                        TimeEventLogger.TimeEventTemplate(
                            "[${useCase::class.simpleName} ${ExecutionCounter.count}] Responded",
                            0xFF000080
                        ),
                        callback = callbackWrapper
                    )
                // If the tracer is null or gives back no timing callback, the plain wrapper is
                // used, so onSuccess still runs and the trace still stops.
                useCase.execute(
                    value = value,
                    callback = tracingCallback ?: callbackWrapper
                )
            } catch (ex: CancellationException) {
                tracer?.startEvent(
                    template = TimeEventLogger.TimeEventTemplate(
                        "[${useCase::class.simpleName} ${ExecutionCounter.count}] Cancelled",
                        0xFF606060
                    )
                )
                getGlobalLogger().debug(ex.cause ?: ex)
                // onError runs only while the coroutine is still active. A cancellation from
                // cancel() or from the parent job reports nothing, while a CancellationException
                // thrown inside a still-running execution is reported.
                if (isActive) {
                    onError(ex.toDomainException())
                }
            } catch (ex: NetworkClientException) {
                tracer?.startEvent(
                    template = TimeEventLogger.TimeEventTemplate(
                        "[${useCase::class.simpleName} ${ExecutionCounter.count}] Failed: ${ex.message}",
                        0xFF800000
                    )
                )
                getGlobalLogger().logError(ex)
                val domainException: DomainException = ex.toDomainException()
                onError(domainException)
            } catch (ex: Throwable) {
                tracer?.startEvent(
                    template = TimeEventLogger.TimeEventTemplate(
                        "[${useCase::class.simpleName} ${ExecutionCounter.count}] Failed: ${ex.message}",
                        0xFF800000
                    )
                )
                getGlobalLogger().apply {
                    report(
                        logReport = ReportLogEntry.Factory.create(
                            reportTag = useCase::class.simpleName ?: "UnknownUseCase",
                            message = ex.message.orEmpty() + (ex.cause?.let { " cause: $it" } ?: "")
                        ),
                    )
                }
                val domainException: DomainException = ex.toDomainException()
                onError(domainException)
            } finally {
                // Runs on every exit path, so the trace is stopped even when the use case throws
                // or never invokes its callback.
                getGlobalTraceLogger()?.stopTrace(useCase::class.simpleName.toString())
            }
        }
        return CancellableJob(task)
    }

    /**
     * Keeps a DomainException as it is and wraps any other throwable. An IOException, for example,
     * becomes UnknownDomainException(throwable = that IOException).
     */
    fun Throwable.toDomainException(): DomainException {
        return when (this) {
            is DomainException -> this
            else -> UnknownDomainException(throwable = this)
        }
    }

    /**
     * For use cases that take no input; it passes Unit as the value.
     */
    fun <OUT_TYPE> execute(
        useCase: UseCase<Unit, OUT_TYPE>,
        onSuccess: (OUT_TYPE) -> Unit = {},
        onError: (DomainException) -> Unit = {},
    ): CancellableJob = execute(
        useCase, Unit,
        onSuccess,
        onError = onError
    )

    /**
     * Holds the launched task, not the shared parent job, so cancel() stops just this execution.
     * isRunning() turns false once the task completes or is cancelled.
     */
    class CancellableJob(private val job: Job) : CancellableTask {
        override fun cancel() {
            job.cancel()
        }

        fun isRunning(): Boolean = job.isActive
    }
}
