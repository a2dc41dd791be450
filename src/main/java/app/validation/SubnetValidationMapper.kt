/*
 * Compares a provided IPv4 address with a subnet string and reports Idle or Active.
 */
package app.validation

import mapper.DomainMapper
import domain.subnet.ValidationResult

internal class SubnetValidationMapper : DomainMapper<SubnetValidationMapper.MapperInput, ValidationResult>() {

    override fun map(input: MapperInput): ValidationResult = with(input) {
        if (flexSubnet.trim() != providedIpAddressV4.trim() && flexSubnet.isNotEmpty())
            ValidationResult.Idle.INSTANCE
        else ValidationResult.Active.INSTANCE
    }

    data class MapperInput(
        val providedIpAddressV4: String,
        val flexSubnet: String
    )
}
