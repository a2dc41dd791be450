package com.galdenix.common.domain.base.usecase

/**
 * A use case: takes a value and delivers its result(s) through the callback; run by [UseCaseExecutor].
 */
interface UseCase<IN_TYPE, OUT_TYPE> {
    suspend fun execute(value: IN_TYPE, callback: (OUT_TYPE) -> Unit)
}
