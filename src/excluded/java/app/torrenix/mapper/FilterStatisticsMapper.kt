package app.torrenix.mapper

import app.meldevex.SecurityEventTypeCountPresentationModel
import app.mapping4.PresentationMapper
import app.schedule2.SecurityEventTypeCounts

/**
 * Builds per-type event counts together with their total.
 */
internal class FilterStatisticsMapper : PresentationMapper<SecurityEventTypeCounts, SecurityEventTypeCountPresentationModel>() {

    override fun map(input: SecurityEventTypeCounts): SecurityEventTypeCountPresentationModel {
        return input.let { counts ->
            SecurityEventTypeCountPresentationModel(
                adBlocking = counts.adBlockingCount,
                lanreRia = counts.lanreRiaCount,
                contentAccess = counts.contentAccessCount,
                anomalyDetection = counts.anomalyDetectionCount,
                totalCount = counts.adBlockingCount + counts.lanreRiaCount + counts.contentAccessCount + counts.anomalyDetectionCount
            )
        }
    }
}
