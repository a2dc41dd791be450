package legaldomain

/** Acceptance and links of the terms and privacy policy (implemented by legal.termsprivacy.TermsAndPrivacyPolicyRepository). */
interface TermsAndPrivacyPolicyRepository {
    suspend fun syncTermsAndPrivacyPolicy()
    suspend fun isTermsAndPrivacyPolicyAccepted(): Boolean
    fun getTermsOfServiceUrl(): String
    fun getPrivacyPolicyUrl(): String
}
