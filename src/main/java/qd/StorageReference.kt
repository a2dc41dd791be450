package qd

import android.net.Uri

/**
 * A file or folder in the app's cloud storage bucket, addressed by its path from the bucket root.
 * A null [bucket] means none is configured: every request on it fails.
 */
class StorageReference(val bucket: String?, val path: String = "") {

    /** The reference to [pathString] below this one; slashes between the parts are normalised. */
    fun child(pathString: String): StorageReference {
        val childPath = pathString.trim('/')
        val parentPath = path.trim('/')
        return StorageReference(
            bucket,
            if (parentPath.isEmpty()) childPath else "$parentPath/$childPath"
        )
    }

    /** The storage REST address of this object's metadata. */
    internal fun objectUrl(): String {
        val bucketName = checkNotNull(bucket) { "No cloud storage bucket is configured" }
        return "$STORAGE_HOST/v0/b/${Uri.encode(bucketName)}/o/${Uri.encode(path.trim('/'))}"
    }

    override fun toString() = "gs://$bucket/$path"

    private companion object {
        const val STORAGE_HOST = "https://firebasestorage.googleapis.com"
    }
}
