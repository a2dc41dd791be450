package app.timing

import validation.TimeWindowValidator
import time.CurrentTimeProvider

class FutureTimestampValidator(
    private val currentTimeProvider: CurrentTimeProvider,
): TimeWindowValidator<Long>{
    // Accepts positive timestamps that are at most the allowed window ahead of now
    override fun isValid(type: Long): Boolean {
        val current= currentTimeProvider.currentTimeMillis()
        // Zero and negative values fail, and the upper bound is inclusive.
        return type in 1..current + MAX_FALLBACK_TIME_WINDOW
    }
    private companion object{
        /**
         * 10 * 1000 * 3 = 30,000 ms, so up to 30 seconds ahead passes.
         */
        const val MAX_FALLBACK_TIME_WINDOW=10 * 1000 * 3L
    }
}
