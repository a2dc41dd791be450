/*
 * Builds the API request for changing a person's access rights from the data-layer request. The
 * access type is converted through the injected mapper.
 */
package person.mapper

import app.person.model.UpdatePersonAccessRightsRequestDataModel as UpdatePersonAccessRightsDataModel
import com.galdenix.wifi.data.person.model.PersonAccessRightsApiModel
import com.galdenix.wifi.data.person.model.UpdatePersonAccessRightsRequestApiModel as UpdatePersonAccessRightsApiModel
import util.reflect.DataMapper

class AccessRightsDataToApiMapper(
    private val accessTypeDataToApiModelMapper: AccessTypeDataToApiMapper
): DataMapper<UpdatePersonAccessRightsDataModel, UpdatePersonAccessRightsApiModel>() {

    /**
     * The status is always sent as NONE, because the data request carries no status to copy.
     */
    override fun mapToData(input: UpdatePersonAccessRightsDataModel) = UpdatePersonAccessRightsApiModel(
        personId = input.personId,
        accessRights = PersonAccessRightsApiModel(
            accessType = accessTypeDataToApiModelMapper.map(input.accessType),
            status = PersonAccessRightsApiModel.AccountStatus.NONE
        )
    )

}
