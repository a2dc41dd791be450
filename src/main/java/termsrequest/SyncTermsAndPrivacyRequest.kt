package termsrequest

import kotlinx.serialization.Serializable

/** The body of POST .../termsAndPrivacyAccepted: the versions of the documents the user accepted. */
@Serializable
data class SyncTermsAndPrivacyRequest(
    val termsVersionId: String,
    val privacyVersionId: String,
)
