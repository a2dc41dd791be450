/*
 * Holds a file's path, MIME type and name as plain values.
 */
package file.metadata

data class FileMetaDataDomainModel(
    val path: String,
    val mimeType: String,
    val name: String
)
