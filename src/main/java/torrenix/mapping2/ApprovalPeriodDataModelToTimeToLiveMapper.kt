package torrenix.mapping2

import app.security.model2.ApprovalDataModel
import kotlin.time.Duration.Companion.days

class ApprovalPeriodDataModelToTimeToLiveMapper {
    /**
     * A ThirtyDays approval expires 30 days after its start; for example, a start of 0 gives
     * 2592000000 ms. An EndOfDay time is used unchanged.
     */
    fun toTimeToLive(input: ApprovalDataModel): Long? = when (input) {
        is ApprovalDataModel.ThirtyDays -> input.currentTimeMilliseconds + DEFAULT_EXPIRATION_DURATION.inWholeMilliseconds
        is ApprovalDataModel.EndOfDay -> input.endOfDayMilliseconds
    }

    private companion object {
        private val DEFAULT_EXPIRATION_DURATION = 30.days
    }
}
