/*
 * Converts a DisableSyraVoDataModel, cast from the untyped input, into the disable API request by
 * passing freezeSubjectId and syraVoId positionally.
 */
package freeze.mapper2

import freeze.model2.DisableLocationScheduleRequestApiModel as DisableSyraVoApiRequest
import freeze.model2.DisableSyraVoDataModel
import util.reflect.DataMapper

class FreezeRequestMapper : DataMapper<Any, Any>() {

    override fun mapToData(input: Any): Any {
        val freezeRequest = input as DisableSyraVoDataModel
        return DisableSyraVoApiRequest(freezeRequest.freezeSubjectId, freezeRequest.syraVoId)
    }
}
