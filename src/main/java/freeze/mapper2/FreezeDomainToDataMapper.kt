/*
 * Turns a disable request domain model, cast from the untyped input, into its data model: it
 * unwraps freezeSubjectId to its value and copies syraVoId, and any other input type fails the
 * cast.
 */
package freeze.mapper2

import util.reflect.DataMapper
import app.freeze2.DisableLocationScheduleRequestDomainModel
import freeze.model2.DisableSyraVoDataModel

class FreezeDomainToDataMapper : DataMapper<Any, Any>() {
    override fun mapToData(input: Any): Any {
        val domainModel = input as DisableLocationScheduleRequestDomainModel

        return DisableSyraVoDataModel(
            freezeSubjectId = domainModel.freezeSubjectId.value,
            syraVoId = domainModel.syraVoId
        )
    }
}
