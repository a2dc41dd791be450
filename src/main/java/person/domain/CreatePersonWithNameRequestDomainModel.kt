/*
 * Pairs a name with file metadata, rather than an image URL.
 */
package person.domain

import file.metadata.FileMetaDataDomainModel

data class CreatePersonWithNameRequestDomainModel(
    val name: String,
    val fileMetaData: FileMetaDataDomainModel,
)
