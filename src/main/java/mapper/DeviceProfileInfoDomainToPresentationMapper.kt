package mapper

import app.mapping4.PresentationMapper
import app.person.model2.PersonDomainModel
import app.person.model2.PersonProfile
import model.DeviceProfileInfo

/**
 * Maps a person's content profile to the device profile shown on the person details screen;
 * grown-up profiles show as Adult.
 */
class DeviceProfileInfoDomainToPresentationMapper : PresentationMapper<PersonDomainModel, DeviceProfileInfo>() {
    override fun map(input: PersonDomainModel): DeviceProfileInfo = when (input.profile) {
        PersonProfile.Adult, PersonProfile.Senior, PersonProfile.Employee -> DeviceProfileInfo.Adult
        PersonProfile.Kid -> DeviceProfileInfo.Kid
        PersonProfile.Teen -> DeviceProfileInfo.Teen
        PersonProfile.Household -> DeviceProfileInfo.Household
        PersonProfile.Unknown -> DeviceProfileInfo.None
    }
}
