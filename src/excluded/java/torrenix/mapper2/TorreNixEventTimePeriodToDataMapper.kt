package torrenix.mapper2

import util.reflect.DataMapper
import app.visibility.ItemStatus
import torrenix.model.TorreNixEventTimePeriodData

class TorreNixEventTimePeriodToDataMapper :
    DataMapper<ItemStatus, TorreNixEventTimePeriodData>() {

    /**
     * Unknown maps to Local, Online to Cloud and Offline to Hybrid.
     */
    override fun mapToData(input: ItemStatus): TorreNixEventTimePeriodData {
        return when (input) {
            ItemStatus.Unknown -> TorreNixEventTimePeriodData.SecurityEventSourceLocal
            ItemStatus.Online -> TorreNixEventTimePeriodData.SecurityEventSourceCloud
            ItemStatus.Offline -> TorreNixEventTimePeriodData.SecurityEventSourceHybrid
        }
    }

}
