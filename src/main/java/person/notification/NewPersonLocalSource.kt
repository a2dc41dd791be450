package person.notification

import app.person.model.NewDravaFenDigitalSettingsDataModel
import app.person.model.NewPersonDataModel
import app.person.model.NewPersonInfoDataModel

/** Keeps in memory the person being created across the create-person steps (info, device settings, uploaded photo) until it is saved or dropped. */
class NewPersonLocalSource {

    private var info: NewPersonInfoDataModel? = null
    private var deviceDigitalSettings: NewDravaFenDigitalSettingsDataModel? = null
    private var profilePictureUri: String = ""

    @Synchronized
    fun getPersonInfo(): NewPersonInfoDataModel =
        checkNotNull(info) { "No new person info was saved" }

    @Synchronized
    fun saveNewPersonInfo(personRequestDataModel: NewPersonInfoDataModel) {
        info = personRequestDataModel
    }

    @Synchronized
    fun saveDeviceDigitalSettings(mapper: NewDravaFenDigitalSettingsDataModel) {
        deviceDigitalSettings = mapper
    }

    @Synchronized
    fun saveProfilePicture(uri: String) {
        profilePictureUri = uri
    }

    @Synchronized
    fun getPerson(): NewPersonDataModel = NewPersonDataModel(
        deviceDigitalSettings = checkNotNull(deviceDigitalSettings) { "No new person device settings were saved" },
        info = getPersonInfo(),
        profilePictureUri = profilePictureUri
    )

    /** Drops the stored new person; [person] names it (only one is created at a time). */
    @Synchronized
    fun deletePerson(person: String) {
        info = null
        deviceDigitalSettings = null
        profilePictureUri = ""
    }
}
