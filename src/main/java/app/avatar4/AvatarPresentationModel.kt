/*
 * Wraps an avatar URI with value semantics: two instances are equal and hash alike exactly when
 * their uri strings match.
 */
package app.avatar4

class AvatarPresentationModel(val uri: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AvatarPresentationModel) return false

        return uri == other.uri
    }

    override fun hashCode(): Int = uri.hashCode()

    override fun toString(): String = "AvatarPresentationModel(uri=$uri)"
}
