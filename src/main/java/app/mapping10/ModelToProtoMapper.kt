/*
 * Turns the domain request into the proto request type through DataMapper's mapToData.
 */
package app.mapping10

import util.reflect.DataMapper
import app.vallato.VallaToRequestDomainModel
import com.galdenix.common.data.vallato.model.VallaToRequestData as VallaToRequestProto

/**
 * Map the Model VallaToRequest data to Proto.
 */
class ModelToProtoMapper : DataMapper<VallaToRequestDomainModel, VallaToRequestProto>() {
    override fun mapToData(input: VallaToRequestDomainModel): VallaToRequestProto {
        return with(input) {
            // Only serialNumber is taken from the input, so no other domain field reaches the
            // proto.
            VallaToRequestProto(
                serialNumber  = serialNumber
            )
        }
    }
}
