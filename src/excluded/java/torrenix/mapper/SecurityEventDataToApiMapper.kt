package torrenix.mapper

import com.galdenix.torrenix.data.datasource.remote.model.SecurityPolicyRequest
import util.reflect.DataMapper
import app.security.model2.SecurityEventDataModel
import torrenix.mapper2.HostAddressTypeToDataMapper

/**
 * Builds a policy request from a security event, using the device MAC address as the name.
 */
class SecurityEventDataToApiMapper(
    private val hostAddressTypeDomainToDataMapper: HostAddressTypeToDataMapper,
    private val securityEventTypeDataToApiMapper: SecurityEventTypeDataToApiMapper
) : DataMapper<SecurityEventDataModel, SecurityPolicyRequest>() {

    /**
     * An empty reason is sent as a null source rather than an empty string.
     */
    override fun mapToData(input: SecurityEventDataModel) = SecurityPolicyRequest(
        name = input.deviceMacAddress,
        type = hostAddressTypeDomainToDataMapper.toDataType(input.hostAddressType),
        eventType = securityEventTypeDataToApiMapper.toApiType(input.eventType),
        source = input.reason.takeIf { it.isNotEmpty() }
    )
}
