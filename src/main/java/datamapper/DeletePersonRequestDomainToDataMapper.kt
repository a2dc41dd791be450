package datamapper

import app.request.DeletePersonRequestApiModel
import person.domain.DeletePersonRequestDomainModel
import util.reflect.DataMapper

/**
 * Carries the person id and whether the person's devices get blocked into the delete request.
 */
class DeletePersonRequestDomainToDataMapper :
    DataMapper<DeletePersonRequestDomainModel, DeletePersonRequestApiModel>() {

    override fun mapToData(input: DeletePersonRequestDomainModel) =
        DeletePersonRequestApiModel(
            personId = input.personId,
            blockAssignedDevices = input.blockAssignedDevices
        )
}
