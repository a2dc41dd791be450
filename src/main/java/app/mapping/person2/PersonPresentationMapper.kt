/*
 * Maps presentation file metadata back to a domain model, passing path, MIME type and name into
 * its constructor in that order.
 */
package app.mapping.person2

import mapper.DomainMapper
import file.metadata.FileMetaDataDomainModel
import presentation2.FileMetadataPresentationModel

class PersonPresentationMapper : DomainMapper<FileMetadataPresentationModel, FileMetaDataDomainModel>() {

    override fun map(
        input: FileMetadataPresentationModel
    ) = FileMetaDataDomainModel(input.path, input.mimeType, input.name)
}
