/*
 * Acts as the coroutine exception handler for one use case, and registers under
 * CoroutineExceptionHandler.Key so that it can be found in a coroutine context. On a failure it
 * first records a trace event, but only when the executor has a tracer. Then, unless the failure
 * is a cancellation, it reports the failure to the global logger and hands the executor's domain
 * form of the error to onError. Kotlin's coroutine cancellation exception is this same
 * java.util.concurrent class, so cancelled work produces only the trace event.
 */
package app.domain.repository;

import com.galdenix.common.domain.base.usecase.UseCase;
import com.galdenix.common.domain.base.usecase.UseCaseExecutor;
import com.galdenix.common.logger.GlobalLoggerKt;

import stats.ExecutionCounter;

import java.util.concurrent.CancellationException;

import app.tracing.ForwardingLogger;
import app.tracing.TimeEventLogger;

import app.logging2.ReportLogEntry;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineExceptionHandler;

import util.strings.StringBuilderUtils;

public final class UseCaseExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final UseCaseExecutor executor;
    public final UseCase useCase;
    public final Function1 onError;

    public UseCaseExceptionHandler(UseCaseExecutor executor, UseCase useCase, Function1 onError) {
        super(CoroutineExceptionHandler.Key);
        this.executor = executor;
        this.useCase = useCase;
        this.onError = onError;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable throwable) {
        TimeEventLogger tracer = executor.getTracer();
        if (tracer != null) {
            String name = Reflection.getOrCreateKotlinClass(useCase.getClass()).getSimpleName();
            String message = throwable.getMessage();
            // The text is '[', the name, a space, the counter value, '] Failed: ' and then the
            // message. For example, a use case LoadData with a count of 3 and the message
            // "timeout" gives "[LoadData 3] Failed: timeout". A null name or message appears as
            // "null".
            TimeEventLogger.TimeEventTemplate template = new TimeEventLogger.TimeEventTemplate(StringBuilderUtils.appendChar('[').append(name).append(' ').append(ExecutionCounter.INSTANCE.getCount()).append("] Failed: ").append(message).toString(), 4286578688L);
            tracer.startEvent(template);
        }
        if (!(throwable instanceof CancellationException)) {
            ForwardingLogger logger = GlobalLoggerKt.getGlobalLogger();
            ReportLogEntry.Factory factory = ReportLogEntry.Factory;
            String simpleName = Reflection.getOrCreateKotlinClass(useCase.getClass()).getSimpleName();
            // Unlike the trace text, the report replaces a missing simple name, such as that of an
            // anonymous class, with "UnknownUseCase".
            String useCaseName = simpleName == null ? "UnknownUseCase" : simpleName;
            StringBuilder sb = new StringBuilder();
            String text = throwable.getMessage();
            if (text == null) {
                text = "";
            }
            StringBuilder builder = sb.append(text);
            // The details are the message (empty when null) followed by " cause: " and the cause's
            // string form, when there is a cause. For example, "boom" with an IOException cause
            // gives "boom cause: java.io.IOException: ...".
            Throwable cause = throwable.getCause();
            if (cause == null) {
                text = null;
            } else {
                text = " cause: " + cause;
            }
            if (text == null) {
                text = "";
            }
            String details = builder.append(text).toString();
            logger.reportException(factory.create(useCaseName, details), throwable);
            Function1 callback = onError;
            // onError receives the converted exception, not the raw throwable, and only after the
            // report has been sent.
            Object exception = executor.toDomainException(throwable);
            callback.invoke(exception);
        }
    }
}
