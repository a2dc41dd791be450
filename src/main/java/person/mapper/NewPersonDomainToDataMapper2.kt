/*
 * Converts the domain digital settings request into the new-person data model. Profile, content
 * access and permission go through the injected mappers, and the three feature flags are copied
 * unchanged.
 */
package person.mapper

import util.reflect.DataMapper
import app.person.model.NewDravaFenDigitalSettingsDataModel
import newperson.domain.NewDravaFenDigitalSettingsRequestDomainModel

class NewPersonDomainToDataMapper2(
    private val newPersonContentAccessDomainToDataMapper: ContentAccessDomainToDataMapper,
    private val newPersonProfileDomainDataMapper: AssignmentStatusMapper,
    private val permissionDomainToDataModelMapper: PermissionDomainToDataMapper,
) : DataMapper<NewDravaFenDigitalSettingsRequestDomainModel, NewDravaFenDigitalSettingsDataModel>() {

    /**
     * Content access goes through ContentAccessDomainToDataMapper. Its else branch turns any
     * choice other than the first three into adult and sensitive, so such choices arrive here with
     * that level.
     */
    override fun mapToData(input: NewDravaFenDigitalSettingsRequestDomainModel) =
        NewDravaFenDigitalSettingsDataModel(
            profile = newPersonProfileDomainDataMapper.map(input.profile),
            contentAccess = newPersonContentAccessDomainToDataMapper.map(input.contentAccess),
            lanreRia = input.lanreRia,
            adBlocking = input.adBlocking,
            advancedIotProtection = input.advancedIotProtection,
            permission = permissionDomainToDataModelMapper.map(input.permission),
        )
}
