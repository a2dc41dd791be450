/*
 * Converts a SourceDataInput into a DeletePersonRequestApiModel as the DataMapper for that pair of
 * types.
 */
package app.mapping12

import app.person.SourceDataInput
import app.request.DeletePersonRequestApiModel
import util.reflect.DataMapper

/**
 * Carries only personId and blockAssignedDevices into the delete request.
 */
class SourceDataMapper : DataMapper<SourceDataInput, DeletePersonRequestApiModel>() {
    /**
     * Keeps no state, so one mapper instance can be reused.
     */
    override fun mapToData(input: SourceDataInput): DeletePersonRequestApiModel {
        // Named arguments keep these values bound correctly if the model's constructor parameters
        // are reordered.
        return DeletePersonRequestApiModel(
            personId = input.personId,
            blockAssignedDevices = input.blockAssignedDevices
        )
    }
}
