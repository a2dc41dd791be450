/*
 * Holds the new person's name, email, profile picture metadata and whether app access setup is
 * enabled.
 */
package newperson.domain

import file.metadata.FileMetaDataDomainModel

data class NewPersonInfoRequestDomainModel(
    val profilePictureMetaData: FileMetaDataDomainModel,
    val name: String,
    val email: String,
    val isAppAccessSetupEnabled: Boolean
)
