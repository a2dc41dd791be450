/*
 * Holds a file's path, name and MIME type, which defaults to image/png.
 */
package presentation2

data class FileMetadataPresentationModel (
    val path: String,
    val mimeType: String = "image/png",
    val name: String
)
