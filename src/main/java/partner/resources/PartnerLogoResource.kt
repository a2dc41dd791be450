/*
 * Builds the storage path of a partner's SVG logo under partnerResources, keyed by partnerId.
 */
package partner.resources

import com.galdenix.common.data.storage.StorageFileResource

class PartnerLogoResource(
    private val partnerId: String
) : StorageFileResource() {

    private val logoFileType: LogoFileType = LogoFileType.Svg

    override fun getPath(): String {
        val fileName = "partner-logo"
        val folderUrl = "partnerResources/$partnerId/"
        // validate runs on every call before the path is returned, and the extension is always
        // svg.
        logoFileType.validate()
        return "$folderUrl$fileName.svg"
    }
}
