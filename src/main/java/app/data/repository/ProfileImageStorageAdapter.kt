package app.data.repository

import file.metadata.FileMetaDataDomainModel
import app.format.Formatter2

/**
 * Exposes profile images through the given storage accessor
 *
 * @param profileImageStorageAccessor The object that provides the profile image strings
 */
class ProfileImageStorageAdapter(private val profileImageStorageAccessor: KeyFormatter) : Formatter2 {
    /**
     * Gets the profile image string for the given file metadata
     *
     * @param fileMetaDataDomainModel The metadata of the file
     *
     * @return The string provided by the storage accessor
     */
    override fun format(fileMetaDataDomainModel: FileMetaDataDomainModel): String? {
        // Both methods delegate directly, so null results come from the storage accessor
        // unchanged.
        return profileImageStorageAccessor.format(fileMetaDataDomainModel)
    }

    /**
     * The fileId is passed to encode, not format, so the two methods use different accessor calls.
     */
    override fun transform(fileId: String): String? {
        return profileImageStorageAccessor.encode(fileId)
    }
}
