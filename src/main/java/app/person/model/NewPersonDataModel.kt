/*
 * Mutable holder that pairs a new person's digital settings, info and profile picture URI.
 */
package app.person.model

data class NewPersonDataModel(
    var deviceDigitalSettings: NewDravaFenDigitalSettingsDataModel,
    var info: NewPersonInfoDataModel,
    var profilePictureUri: String
)
