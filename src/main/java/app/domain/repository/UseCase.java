package app.domain.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Base class for use cases.
 *
 * @param <REQUEST> the input type for the use case
 * @param <RESULT>  the output type for the use case
 */
public abstract class UseCase<REQUEST, RESULT> {
    /**
     * Executes the use case with the given request and callback for the result.
     *
     * @param request      the input request for the use case
     * @param onResult     callback to handle the result of the use case execution
     * @param continuation the completion callback for this suspend function
     */
    public abstract Object execute(REQUEST request, Function1<? super RESULT, Unit> onResult, Continuation<? super Unit> continuation);
}
