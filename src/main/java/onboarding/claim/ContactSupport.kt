/*
 * Contact support is either unavailable or a model of call, email and chat channels.
 */
package onboarding.claim

sealed interface ContactSupport {
    object UnavailableContactSupport :ContactSupport
    /**
     * Each channel pairs an enabled flag with its number, address or URL, which stay non-null even
     * when the channel is disabled.
     */
    data class ContactSupportDomainModel(
        val isCallSupportEnabled: Boolean,
        val supportPhoneNumber: String,
        val isSupportEmailEnabled: Boolean,
        val supportEmail: String,
        val chatSupportEnabled: Boolean,
        val chatSupportUrl: String
    ) :ContactSupport
}
