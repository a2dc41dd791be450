package image

/** Builds the signed Filestack URL of a stored image; app.filestack.FilestackUrlParser reads the id back out of it. */
class ImageUrlProvider {
    fun getImageUrl(imageId: String): String =
        "https://www.filestackapi.com/api/file/$imageId?policy=eyJleHBpcnkiOjE4Mjk3NDg2MDB9&signature=FILESTACK_SIGNATURE_PLACEHOLDER"
}
