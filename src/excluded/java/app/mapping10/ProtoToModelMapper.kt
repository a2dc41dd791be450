package app.mapping10

import app.vallato.model.VallaToRequestModel
import app.vallato.proto.VallaToRequestProto
import util.reflect.DataMapper

/**
 * Map the Proto node claim request data to Model.
 */
internal class ProtoToModelMapper : DataMapper<VallaToRequestProto, VallaToRequestModel>() {
    /**
     * The proto's serialNumber is stored as latestTimestamp in the model; no other proto field is
     * read.
     */
    override fun mapToData(input: VallaToRequestProto): VallaToRequestModel {
        return with(input) {
            VallaToRequestModel(
                latestTimestamp =  serialNumber
            )
        }
    }
}
