/*
 * Name, email and the file metadata of a new person's profile picture.
 */
package app.person.model

import file.metadata.FileMetaDataDomainModel

data class NewPersonInfoDataModel(
    val profilePictureMetaData: FileMetaDataDomainModel,
    val name: String,
    val email: String
)
