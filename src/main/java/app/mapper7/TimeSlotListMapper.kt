/*
 * Joins the download and upload series of a speed-history response into one SpeedResult per
 * download sample. Upload samples are matched by equal timestamp, and each sample's timestamp is
 * converted to epoch millis through EpochMillisConverter.
 */
package app.mapper7

import androidx.fragment.app.orZero
import app.domain.SpeedResult
import mapper.DomainMapper
import lte.remote.model.LteSpeedHistoryApiModel as TimeSlotListApiModel
import app.timezone.EpochMillisConverter

class TimeSlotListMapper(
    private val localDateTimeToLongMapper: EpochMillisConverter,
) : DomainMapper<
        TimeSlotListApiModel,
        List<SpeedResult>>() {

    override fun map(input: TimeSlotListApiModel): List<SpeedResult> {
        // The output has exactly one entry per download sample, in download order. Upload samples
        // with no download at the same timestamp are dropped.
        return input.downloadSpeeds.map {
            val mbps = it.speedInMbps
            val slotTimeSlot = it.timestamp
            // Takes the first limit whose timestamp equals the sample's; none found passes null to
            // orZero().
            val maxMbps = (input.uploadSpeeds.find { it.timestamp == slotTimeSlot }?.speedInMbps).orZero()
            // maxMbps holds the matched upload speed, while the time comes from the download
            // sample's own timestamp.
            val epochMillis = localDateTimeToLongMapper.toEpochMillis(it.timestamp)

            SpeedResult(
                downloadSpeed = mbps,
                uploadSpeed = maxMbps,
                startedAtInMilliseconds = epochMillis,
            )
        }
    }
}
