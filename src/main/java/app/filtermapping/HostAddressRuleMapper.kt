/*
 * Translates a presentation request to change a host address rule into the domain request. map
 * decodes the Status held in hostAddressConfig into an address kind and an approved or blocked
 * list. It converts the data context with the injected DataContextLocationMapper and passes value
 * and removeFromCurrentListIfNeeded through unchanged.
 */
package app.filtermapping

import app.choice.ModifyHostAddressRequestPresentationModel as ModifyHostAddressRequest
import app.choice.Status
import app.torrenix.mapper.DataContextLocationMapper
import mapper.DomainMapper
import com.galdenix.torrenix.domain.model.hostaddress.HostAddressType
import com.galdenix.torrenix.domain.model.hostaddress.HostAddressesListType
import torrenix.ModifyHostAddressRequestDomainModel
import app.dorreren.DomainEventType

class HostAddressRuleMapper(
    private val dataContextPresentationToDomainMapper: DataContextLocationMapper
) : DomainMapper<ModifyHostAddressRequest, ModifyHostAddressRequestDomainModel>() {
    override fun map(input: ModifyHostAddressRequest):ModifyHostAddressRequestDomainModel {

        // Alpha, Beta and Gamma select the approved list for IPv4, IPv6 and domain name, and Delta
        // and Epsilon the blocked list for IPv4 and IPv6. Every other Status falls to a blocked
        // domain name.
        val (hostAddressType,listType) = when(input.hostAddressConfig){
            is Status.Alpha -> HostAddressType.IPV4_ADDRESS to HostAddressesListType.APPROVED
            is Status.Beta -> HostAddressType.IPV6_ADDRESS to HostAddressesListType.APPROVED
            is Status.Gamma -> HostAddressType.HOST_DOMAIN_NAME to HostAddressesListType.APPROVED
            is Status.Delta -> HostAddressType.IPV4_ADDRESS to HostAddressesListType.BLOCKED
            is Status.Epsilon -> HostAddressType.IPV6_ADDRESS to HostAddressesListType.BLOCKED
            else -> HostAddressType.HOST_DOMAIN_NAME to HostAddressesListType.BLOCKED

        }

        // The event type is fixed to HostAddressRuleChanged whatever the Status. hostAddress is
        // the request's value as given, not checked against the chosen address kind.
        return ModifyHostAddressRequestDomainModel(
            dataContext = dataContextPresentationToDomainMapper.toDomain(input.dataContext),
            listType = listType,
            hostAddress = input.value,
            hostAddressType = hostAddressType,
            eventType = DomainEventType.HostAddressRuleChanged,
            "",
            removeFromCurrentListIfNeeded = input.removeFromCurrentListIfNeeded)
    }
}
