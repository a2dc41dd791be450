/*
 * Converts the API access-type enum into the data-layer access type, one constant to one, as the
 * inverse of AccessTypeDataToApiMapper.
 */
package person.mapper

import com.galdenix.wifi.data.person.model.AccessTypeDataModel
import com.galdenix.wifi.data.person.model.PersonAccessRightsApiModel.AccessType
import mapper.DomainMapper
class AccessTypeApiToDataMapper: DomainMapper<AccessType, AccessTypeDataModel>() {

    override fun map(input: AccessType) = input.let {
        // Exhaustive over all four enum constants, so a new API constant fails compilation here.
        when (it) {
            AccessType.ADMIN    -> AccessTypeDataModel.Admin
            AccessType.READONLY -> AccessTypeDataModel.ReadOnly
            AccessType.OWNER    -> AccessTypeDataModel.Owner
            AccessType.NONE     -> AccessTypeDataModel.None
        }
    }

}
