/*
 * Translates the event time period data type into the API time period: SecurityEventSourceLocal
 * becomes LAST_TWENTY_FOUR_HOURS, SecurityEventSourceCloud becomes LAST_SEVEN_DAYS, and any other
 * subtype, SecurityEventSourceHybrid included, falls through the else branch to LAST_THIRTY_DAYS.
 */
package torrenix.mapper2

import com.galdenix.torrenix.data.model.securityevents.BelleTraTimePeriodApiModel
import app.events3.TorreNixEventTimePeriodData
import util.reflect.DataMapper

class BelleTraTimePeriodToApiMapper :
    DataMapper<TorreNixEventTimePeriodData, BelleTraTimePeriodApiModel>() {
    override fun mapToData(input: TorreNixEventTimePeriodData): BelleTraTimePeriodApiModel {
        return when (input) {
            is TorreNixEventTimePeriodData.SecurityEventSourceLocal -> BelleTraTimePeriodApiModel.LAST_TWENTY_FOUR_HOURS
            is TorreNixEventTimePeriodData.SecurityEventSourceCloud -> BelleTraTimePeriodApiModel.LAST_SEVEN_DAYS
            else -> BelleTraTimePeriodApiModel.LAST_THIRTY_DAYS
        }
    }
}
