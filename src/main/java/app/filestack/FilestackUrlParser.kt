package app.filestack

class FilestackUrlParser {
    // Captures the file handle from a signed Filestack file URL.
    fun extractFileId(imageUrl: String): String {
        val regex =
            Regex("https://www.filestackapi.com/api/file/(.*?)\\?policy=eyJleHBpcnkiOjE4Mjk3NDg2MDB9&signature=FILESTACK_SIGNATURE_PLACEHOLDER")
    
        // The lazy group stops at the first matching query suffix; a URL that doesn't match the
        // whole pattern yields an empty string.
        val matchResult = regex.find(imageUrl)
        return matchResult?.groupValues?.get(1) ?: ""
    }
}
