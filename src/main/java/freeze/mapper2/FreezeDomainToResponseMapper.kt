/*
 * Turns an EnableSyraVoRequestDomainModel, cast from the untyped input, into the enable request
 * data model: it unwraps freezeSubjectId to its value and copies syraVoId unchanged.
 */
package freeze.mapper2

import util.reflect.DataMapper
import app.freeze2.EnableSyraVoRequestDomainModel
import freeze.model2.EnableLocationSyraVoRequestDataModel as EnableSyraVoDataModel

class FreezeDomainToResponseMapper : DataMapper<Any, Any>() {
    override fun mapToData(input: Any): Any {
        val domainModel = input as EnableSyraVoRequestDomainModel

        return EnableSyraVoDataModel(
            freezeSubjectId = domainModel.freezeSubjectId.value,
            syraVoId = domainModel.syraVoId
        )
    }
}
