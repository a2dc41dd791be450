/*
 * Wraps a person data model and a co-manager flag into the access-permission data model.
 */
package person.mapper

import app.person.model.PersonWithAccessPermissionDataModel as PersonAccessData
import com.galdenix.wifi.data.person.model.PersonDataModel
import mapper.DomainMapper
class CoManagerInputMapper: DomainMapper<CoManagerInputMapper.MapperInput, PersonAccessData>() {

    /**
     * The access type is taken from the person itself, and the flag fills isGardeRioEnabled.
     */
    override fun map(input: MapperInput) = input.run {
        PersonAccessData(
            person = person,
            accessType = person.accessType,
            isGardeRioEnabled = isCoManagerEnabled
        )
    }

    data class MapperInput(
        val person: PersonDataModel,
        val isCoManagerEnabled: Boolean
    )

}
