/*
 * Turns a domain time window into the matching data model case, carrying over its single
 * millisecond value. Any new TimeWindow case breaks compilation here until it is handled.
 */
package torrenix.mapper2

import util.reflect.DataMapper
import app.schedule2.TimeWindow
import app.security.model2.ApprovalDataModel

internal class ApprovalDomainToDataMapper :
    DataMapper<TimeWindow, ApprovalDataModel>() {

    override fun mapToData(input: TimeWindow): ApprovalDataModel {
        return when (input) {
            is TimeWindow.EndOfDay -> {
                ApprovalDataModel.EndOfDay(input.endOfDayMilliseconds)
            }
            is TimeWindow.ThirtyDays -> {
                ApprovalDataModel.ThirtyDays(input.currentTimeMilliseconds)
            }
        }
    }
}
