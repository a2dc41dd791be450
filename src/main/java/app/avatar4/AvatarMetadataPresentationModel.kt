/*
 * Holds an avatar's path and name with a fixed PNG MIME type, and compares instances by value, as
 * a data class would.
 */
package app.avatar4

class AvatarMetadataPresentationModel(
    val path: String,
    val name: String
) {
    /**
     * This is not a constructor parameter, so every instance holds image/png, yet it still takes
     * part in equals, hashCode and toString.
     */
    val mimeType: String = "image/png"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AvatarMetadataPresentationModel) return false

        return path == other.path &&
                mimeType == other.mimeType &&
                name == other.name
    }

    /**
     * Folds the three fields with multiplier 31, over the same fields equals compares, so equal
     * objects hash alike.
     */
    override fun hashCode(): Int = (path.hashCode() * 31 + mimeType.hashCode()) * 31 + name.hashCode()

    override fun toString(): String = "AvatarMetadataPresentationModel(" +
            "path=$path, " +
            "mimeType=$mimeType, " +
            "name=$name)"
}
