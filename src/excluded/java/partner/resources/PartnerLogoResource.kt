package partner.resources

import util.reflect.DataMapper

class PartnerLogoResource(
    private val partnerId: String
) : DataMapper() {

    private val logoFileType: LogoFileType = LogoFileType.Svg

    override fun getLogoPath(): String {
        val fileName = "partner-logo"
        val folderUrl = "partnerResources/$partnerId/"
        // Validation runs before the path is built, so a failing check stops any path from being
        // returned.
        logoFileType.validate()
        // The extension is fixed to svg here, independent of logoFileType.
        return "$folderUrl$fileName.svg"
    }
}
