/*
 * Builds the data model for allowing remote connections from one address over a date range. End
 * and start each become epoch milliseconds through the injected converter and stay null when
 * absent. A missing ipAddress becomes an empty string.
 */
package torrenix.mapper2

import app.security.model2.AllowRemoteConnectionsDataModel
import app.timezone.EpochMillisConverter
import daterange.DateRangeWithNameApiModel
import mapper.DomainMapper
internal class DateRangeWithNameDomainToDataMapper(
    private val localDateTimeToLongMapper: EpochMillisConverter,
) : DomainMapper<DateRangeWithNameApiModel, AllowRemoteConnectionsDataModel>() {
    override fun map(input: DateRangeWithNameApiModel): AllowRemoteConnectionsDataModel {
        return AllowRemoteConnectionsDataModel(
            input.end?.let { localDateTimeToLongMapper.toEpochMillis(it) },
            input.start?.let { localDateTimeToLongMapper.toEpochMillis(it) },
            ipAddress = input.ipAddress.orEmpty()
        )
    }
}
