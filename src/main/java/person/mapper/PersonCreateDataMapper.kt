/*
 * Maps the data model for creating a person by name into the API request, and always grants that
 * person OWNER access.
 */
package person.mapper

import app.person.model.CreatePersonWithNameDataModel
import com.galdenix.wifi.data.person.model.CreatePersonWithNameApiModel
import com.galdenix.wifi.data.person.model.PermissionApiModel
import util.reflect.DataMapper

class PersonCreateDataMapper : DataMapper<CreatePersonWithNameDataModel, CreatePersonWithNameApiModel>() {

    /**
     * The name goes out as nickname. The image id and email are passed on unchanged.
     */
    override fun mapToData(from: CreatePersonWithNameDataModel): CreatePersonWithNameApiModel {
        return CreatePersonWithNameApiModel(
            nickname = from.name,
            imageId = from.imageId,
            email = from.email,
            permission = PermissionApiModel(
                accessType = PermissionApiModel.Type.OWNER
            )
        )
    }
}
