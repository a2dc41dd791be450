/*
 * Both import aliases name the same VallaToRequestData class, so mapToData builds a field-by-field
 * copy of its input.
 */
package app.mapping10

import com.galdenix.common.data.vallato.model.VallaToRequestData as VallaToRequestModel
import com.galdenix.common.data.vallato.model.VallaToRequestData as VallaToRequestProto
import util.reflect.DataMapper

/**
 * Map the Proto node claim request data to Model.
 */
class ProtoToModelMapper : DataMapper<VallaToRequestProto, VallaToRequestModel>() {
    override fun mapToData(input: VallaToRequestProto): VallaToRequestModel {
        // Inside with(input), each argument below reads the input property of the same name.
        return with(input) {
            // Copies eight fields: serial number, two radio MACs, two ethernet MACs, claim key,
            // model and hybridCheck.
            VallaToRequestModel(
                serialNumber = serialNumber,
                radioMac24 = radioMac24,
                radioMac50 = radioMac50,
                ethernetMac = ethernetMac,
                ethernet1Mac = ethernet1Mac,
                claimKey = claimKey,
                model = model,
                hybridCheck = hybridCheck
            )
        }
    }
}
