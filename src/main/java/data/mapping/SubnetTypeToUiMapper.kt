/*
 * Maps a domain Subnet back to the UI model, reversing the fixed choices of
 * SubnetTypeFromUiMapper. A Custom subnet is parsed from its dotted string and matched to a base
 * type by its first octet. If that parsing or matching fails, it throws IllegalArgumentException.
 */
package data.mapping

import app.common.mapper2.UiMapper
import app.subnet.Subnet
import com.galdenix.wifi.ui.settings.ipsubnet.model.SubnetTypeUiModel

class SubnetTypeToUiMapper : UiMapper<Subnet, SubnetTypeUiModel>() {

    override fun mapInput(input: Subnet): SubnetTypeUiModel {
        return when (input) {
            Subnet.PrivateClassA -> SubnetTypeUiModel.Subnet10
            Subnet.PrivateClassB -> SubnetTypeUiModel.Subnet172
            Subnet.PrivateClassC -> SubnetTypeUiModel.Subnet192
            is Subnet.Custom -> {
                // Parts that are not numeric or are out of Short range are dropped, so
                // "172.16.x.0" gives [172, 16, 0] and the later octets shift left.
                val octets = input.subnet.split(".").mapNotNull(String::toShortOrNull)
                if (octets.size < 3) {
                    throw IllegalArgumentException("Invalid subnet value: ${input.subnet}")
                }
                val baseType = listOf(
                    SubnetTypeUiModel.Subnet10,
                    SubnetTypeUiModel.Subnet172,
                    SubnetTypeUiModel.Subnet192
                ).firstOrNull { it.octet1 == octets[0] } ?: throw IllegalArgumentException(
                    "Invalid subnet value: ${input.subnet}"
                )
                SubnetTypeUiModel.Custom(
                    octets[0],
                    octets[1],
                    octets[2],
                    baseType
                )
            }
            Subnet.NoSubnet -> SubnetTypeUiModel.NotAvailable
        }
    }
}
