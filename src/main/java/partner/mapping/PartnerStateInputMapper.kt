/*
 * Converts a PartnerInput into branding output: a named partner passes its name into
 * MappedOutput.Partner, and Default gives MappedOutput.None; the when has no else, so both cases
 * must stay covered.
 */
package partner.mapping

import mapper.DomainMapper
import branding.MappedOutput
import partner.PartnerInput

/**
 * Maps from [PartnerInput] to [MappedOutput].
 */
class PartnerStateInputMapper : DomainMapper<PartnerInput, MappedOutput>() {

    override fun map(input: PartnerInput): MappedOutput {
        return when (input) {
            is PartnerInput.Partner -> MappedOutput.Partner(partner=input.name)
            PartnerInput.Default -> MappedOutput.None
        }
    }
}
