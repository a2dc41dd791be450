/*
 * Builds the data model for allowing all remote connections from a date range. Each date is turned
 * into epoch milliseconds through the injected EpochMillisConverter, and a null date stays null
 * instead of being converted.
 */
package torrenix.mapper2

import app.security.model2.AllowAllRemoteConnectionsDataModel
import app.timezone.EpochMillisConverter
import daterange.DateRangeApiModel
import mapper.DomainMapper
internal class DateRangeDomainToDataMapper(
    private val localDateTimeToLongMapper: EpochMillisConverter,
) : DomainMapper<DateRangeApiModel, AllowAllRemoteConnectionsDataModel>() {
    override fun map(input: DateRangeApiModel): AllowAllRemoteConnectionsDataModel {
        return AllowAllRemoteConnectionsDataModel(
            input.end?.let { localDateTimeToLongMapper.toEpochMillis(it) },
            input.end?.let { localDateTimeToLongMapper.toEpochMillis(it) },
        )
    }
}
