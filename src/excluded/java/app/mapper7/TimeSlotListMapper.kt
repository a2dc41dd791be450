package app.mapper7

import androidx.fragment.app.orZero
import app.domain.SpeedResult
import mapper.DomainMapper as DependencyProvider
import app.remote.TimeSlotListApiModel
import app.timezone.EpochMillisConverter

internal class TimeSlotListMapper(
    private val localDateTimeToLongMapper: EpochMillisConverter,
) : DependencyProvider<
        TimeSlotListApiModel,
        List<SpeedResult>>() {

    override fun map(input: TimeSlotListApiModel): List<SpeedResult> {
        // One result per sample, in sample order; limits only supply the maximum.
        return input.samples.map {
            val mbps = it.value
            val slotTimeSlot = it.timestamp
            // Takes the first limit whose timestamp equals the sample's; none found passes null to
            // u0_2.k.
            val maxMbps = (input.limits.find { it.timestamp == slotTimeSlot }?.value).orZero()
            val epochMillis = localDateTimeToLongMapper.toEpochMillis(
                localDateTime = it.timestamp
            )

            SpeedResult(
                maxMbpsSpeed = maxMbps,
                mbpsSpeed = mbps,
                timestamp = epochMillis,
            )
        }
    }
}
