/*
 * Copies an avatar's path, MIME type and name field by field into the file metadata domain model,
 * converting no value.
 */
package app.mapper

import mapper.DomainMapper
import avatar.AvatarMetadataPresentationModel
import file.metadata.FileMetaDataDomainModel

class ModelToInputMapper : DomainMapper<AvatarMetadataPresentationModel, FileMetaDataDomainModel>() {
    override fun map(src: AvatarMetadataPresentationModel) =
        FileMetaDataDomainModel(
            path = src.path,
            mimeType = src.mimeType,
            name = src.name
        )
}
