package deeplink

/** The links the cloud puts in its e-mails to bring the user back to the app. */
interface DeepLinkConfigurationAccessor {
    fun signUpRedirectUri(): String
    fun signUpCompleteDeepLink(): String
    fun emailRedirectUri(): String
    fun emailRedirectMode(): String
    fun loginDeepLink(): String
}

/** This app's links: sign-up completes at exampleapp://signUpComplete and a password reset returns to exampleapp://login. */
object DefaultDeepLinkConfigurationAccessor : DeepLinkConfigurationAccessor {
    override fun signUpRedirectUri() = "exampleapp://signUpComplete"
    override fun signUpCompleteDeepLink() = "exampleapp://signUpComplete"
    override fun emailRedirectUri() = "exampleapp://signUpComplete"
    override fun emailRedirectMode() = "auto"
    override fun loginDeepLink() = "exampleapp://login"
}
