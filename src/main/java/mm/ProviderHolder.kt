package mm

/**
 * The file-metadata to upload-options mapper the profile image accessor is given (it builds its upload options itself).
 */
class ProviderHolder
