package freeze.mapper2

import freeze.model2.EnableSyraVoApiRequest
import freeze.model2.EnableSyraVoDataModel
import util.reflect.DataMapper

class FreezeResponseMapper : DataMapper() {

    override fun map(input: Any): Any {
        // Despite the class name, this builds an enable request from the enable data model.
        val freezeRequest = input as EnableSyraVoDataModel
        return EnableSyraVoApiRequest(freezeRequest.freezeSubjectId, freezeRequest.syraVoId)
    }
}
