/*
 * Converts a data-layer host-address modification request into the API host-address model, using
 * injected mappers for the address type and the event type.
 */
package torrenix.mapper

import com.galdenix.torrenix.data.datasource.remote.model.HostAddressApiModel
import util.reflect.DataMapper
import app.security.model2.ModifyHostAddressRequestDataModel as SecurityEventDataModel
import torrenix.mapper2.HostAddressTypeToDataMapper

class SecurityEventDataToApiMapper(
    private val hostAddressTypeDomainToDataMapper: HostAddressTypeToDataMapper,
    private val securityEventTypeDataToApiMapper: SecurityEventTypeDataToApiMapper
) : DataMapper<SecurityEventDataModel, HostAddressApiModel>() {

    /**
     * An empty source is sent as null rather than as an empty string. This is the reverse of the
     * API-to-data mapper, which turns a null source into an empty one.
     */
    override fun mapToData(input: SecurityEventDataModel) = HostAddressApiModel(
        value = input.hostAddress,
        type = hostAddressTypeDomainToDataMapper.map(input.hostAddressType),
        eventType = securityEventTypeDataToApiMapper.map(input.eventType),
        source = input.source.takeIf { it.isNotEmpty() }
    )
}
