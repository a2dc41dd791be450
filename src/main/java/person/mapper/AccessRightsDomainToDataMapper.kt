/*
 * Turns a domain access-rights update into the data-layer request. It keeps the person id and
 * converts the domain Outcome access type through AccessTypeDomainToDataMapper.
 */
package person.mapper

import util.reflect.DataMapper
import app.person.model.UpdatePersonAccessRightsRequestDataModel as UpdatePersonAccessRightsDataModel
import person.domain.UpdatePersonAccessRightsRequest

class AccessRightsDomainToDataMapper(
    private val accessTypeDomainToDataModelMapper: AccessTypeDomainToDataMapper
): DataMapper<UpdatePersonAccessRightsRequest, UpdatePersonAccessRightsDataModel>() {

    /**
     * Its output is the input that AccessRightsDataToApiMapper expects.
     */
    override fun mapToData(input: UpdatePersonAccessRightsRequest) = UpdatePersonAccessRightsDataModel(
        personId = input.personId,
        accessType = accessTypeDomainToDataModelMapper.map(input.accessType)
    )

}
