/*
 * Converts a data-context presentation model into the legacy identity form. The two location-style
 * contexts become identities that carry no data, while the device context keeps its MAC address
 * and the person context keeps its person id.
 */
package presentation.torrenix.mapper

import app.device.identity.LegacyIdentity
import com.galdenix.common.model.DataContextPresentationModel
import mapper.DomainMapper

class DataContextPresentationMapper :
    DomainMapper<DataContextPresentationModel, LegacyIdentity>() {
    override fun map(input: DataContextPresentationModel): LegacyIdentity =
        when (input) {
            is DataContextPresentationModel.Location -> LegacyIdentity.LegacyEmpty
            is DataContextPresentationModel.DeviceOwner.Location -> LegacyIdentity.LegacyPersonIdentity.LegacyUnspecified
            is DataContextPresentationModel.Device -> LegacyIdentity.LegacyDevice(input.macAddress)
            is DataContextPresentationModel.DeviceOwner.Person -> LegacyIdentity.LegacyPersonIdentity.LegacyPerson(input.personId)
        }
}
