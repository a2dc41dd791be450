/*
 * Converts a data-layer access type into the API constant of the same name. It reverses
 * AccessTypeApiToDataMapper, so a round trip returns the input.
 */
package person.mapper

import com.galdenix.wifi.data.person.model.AccessTypeDataModel
import com.galdenix.wifi.data.person.model.PersonAccessRightsApiModel.AccessType
import util.reflect.DataMapper

class AccessTypeDataToApiMapper: DataMapper<AccessTypeDataModel, AccessType>() {

    override fun mapToData(input: AccessTypeDataModel) = input.let {
        // No else branch, so adding a data-model variant forces a new case here.
        when (it) {
            AccessTypeDataModel.Admin    -> AccessType.ADMIN
            AccessTypeDataModel.ReadOnly -> AccessType.READONLY
            AccessTypeDataModel.Owner    -> AccessType.OWNER
            AccessTypeDataModel.None     -> AccessType.NONE
        }
    }

}
