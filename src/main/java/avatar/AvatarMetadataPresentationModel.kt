/*
 * Holds an avatar's path, name and MIME type, which defaults to PNG.
 */
package avatar

data class AvatarMetadataPresentationModel(
    val path: String,
    val mimeType: String = "image/png",
    val name: String
)
