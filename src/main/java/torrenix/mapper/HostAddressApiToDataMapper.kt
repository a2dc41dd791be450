/*
 * Converts a host address received from the remote API into its data-layer form. The event type is
 * handed to an injected event-type mapper and the creation time to an epoch-millis converter.
 */
package torrenix.mapper

import mapper.DomainMapper
import com.galdenix.torrenix.data.datasource.remote.model.HostAddressApiModel
import app.security.model2.HostAddressDataModel as HostAddressData
import app.timezone.EpochMillisConverter

class HostAddressApiToDataMapper(
    private val torreNixEventTypeApiToDataMapper: TorreNixEventTypeApiToDataMapper,
    private val localDateTimeToLongMapper: EpochMillisConverter
) : DomainMapper<HostAddressApiModel, HostAddressData>() {

    /**
     * Value, type and direction are copied as they are. A null source becomes an empty string. A
     * null createdAt stays null instead of being converted, so the data model may carry no
     * timestamp.
     */
    override fun map(input: HostAddressApiModel): HostAddressData =
        HostAddressData(
            hostAddress = input.value,
            hostAddressType = input.type,
            direction = input.direction,
            eventType = torreNixEventTypeApiToDataMapper.map(input.eventType),
            source = input.source.orEmpty(),
            createdAtInMilliseconds = input.createdAt?.let { localDateTimeToLongMapper.toEpochMillis(it) },
        )
}
