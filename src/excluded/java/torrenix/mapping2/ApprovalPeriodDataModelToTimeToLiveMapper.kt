package torrenix.mapping2

import app.security.model2.ApprovalDataModel
import kotlin.time.Duration.Companion.days

class ApprovalPeriodDataModelToTimeToLiveMapper {
    /**
     * A Duration approval expires 30 days after its start; for example, a start of 0 gives
     * 2592000000 ms. A Timestamp is used unchanged.
     */
    fun toTimeToLive(input: ApprovalDataModel): Long? = when (input) {
        is ApprovalDataModel.Duration -> input.startInMillis + DEFAULT_EXPIRATION_DURATION.inWholeMilliseconds
        is ApprovalDataModel.Timestamp -> input.timeInMillis
    }

    private companion object {
        private val DEFAULT_EXPIRATION_DURATION = 30.days
    }
}
