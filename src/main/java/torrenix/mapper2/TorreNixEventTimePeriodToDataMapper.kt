/*
 * Maps an item status to an event time period source: Unknown gives SecurityEventSourceLocal,
 * Online gives SecurityEventSourceCloud, and any other status gives SecurityEventSourceHybrid.
 * Passed to BelleTraTimePeriodToApiMapper, these become twenty-four hours, seven days and thirty
 * days.
 */
package torrenix.mapper2

import util.reflect.DataMapper
import app.visibility.ItemStatus
import app.events3.TorreNixEventTimePeriodData

class TorreNixEventTimePeriodToDataMapper :
    DataMapper<ItemStatus, TorreNixEventTimePeriodData>() {

    override fun mapToData(input: ItemStatus): TorreNixEventTimePeriodData {
        return when (input) {
            is ItemStatus.Unknown -> TorreNixEventTimePeriodData.SecurityEventSourceLocal.INSTANCE
            is ItemStatus.Online -> TorreNixEventTimePeriodData.SecurityEventSourceCloud.INSTANCE
            else -> TorreNixEventTimePeriodData.SecurityEventSourceHybrid.INSTANCE
        }
    }

}
