/*
 * Copies the four per-type event counts into the presentation model and adds their sum as a fifth
 * value. For counts 2, 0, 5 and 1, the total is 8.
 */
package app.torrenix.mapper

import app.meldevex.SecurityEventTypeCountPresentationModel
import app.mapping4.PresentationMapper
import app.schedule2.SecurityEventTypeCounts

class FilterStatisticsMapper : PresentationMapper<SecurityEventTypeCounts, SecurityEventTypeCountPresentationModel>() {

    override fun map(input: SecurityEventTypeCounts): SecurityEventTypeCountPresentationModel {
        return input.let { counts ->
            SecurityEventTypeCountPresentationModel(
                counts.adBlockingCount,
                counts.lanreRiaCount,
                counts.contentAccessCount,
                counts.anomalyDetectionCount,
                counts.adBlockingCount + counts.lanreRiaCount + counts.contentAccessCount + counts.anomalyDetectionCount
            )
        }
    }
}
