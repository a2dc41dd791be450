/*
 * Reduces the two capability flags of BrateLorCapabilityDataModel to one domain variant.
 */
package presentation.capability

import app.capability.BrateLorCapabilityDataModel
import util.reflect.DataMapper
import auth.token2.BrateLorCapabilityDomainModel

class CapabilityDomainTypeMapper : DataMapper<BrateLorCapabilityDataModel, BrateLorCapabilityDomainModel>() {

    override fun mapToData(input: BrateLorCapabilityDataModel): BrateLorCapabilityDomainModel = input.run {
        // Traced: installed with partner usage gives Both; partner usage false gives PartnerOnly
        // whatever installed is; partner usage true with BrateLor not installed falls to else and
        // gives BrateLorOnly.
        when {
            isBrateLorInstalled && isCapablePartnerUsage -> BrateLorCapabilityDomainModel.Both
            !isCapablePartnerUsage -> BrateLorCapabilityDomainModel.Partial.PartnerOnly
            // Never reached: BrateLor installed with partner usage is Both above.
            isBrateLorInstalled -> error("No BrateLorCapabilityDomainModel for $input")
            else -> BrateLorCapabilityDomainModel.Partial.BrateLorOnly
        }
    }
}
