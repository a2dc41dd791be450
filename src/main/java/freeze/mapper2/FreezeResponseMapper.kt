/*
 * Converts the enable request data model, cast from the untyped input, into the enable API
 * request. It passes freezeSubjectId then syraVoId positionally, so the constructor's parameter
 * order must match.
 */
package freeze.mapper2

import freeze.model2.EnableLocationSyraVoRequestApiModel as EnableSyraVoApiRequest
import freeze.model2.EnableLocationSyraVoRequestDataModel as EnableSyraVoDataModel
import util.reflect.DataMapper

class FreezeResponseMapper : DataMapper<Any, Any>() {

    override fun mapToData(input: Any): Any {
        val freezeRequest = input as EnableSyraVoDataModel
        return EnableSyraVoApiRequest(freezeRequest.freezeSubjectId, freezeRequest.syraVoId)
    }
}
