/*
 * Builds the analytics events for sign-in screens as a sealed hierarchy. Each event takes its name
 * from its screen parent and builds its property map from the shared companion keys. The root
 * supplies an empty property set from AnalyticsEvent.NoProperties, and each leaf replaces it with
 * its own values.
 */
package app.auth.analytics

import app.util.map.AnalyticsEvent as AnalyticsProperties
import analytics.AnalyticsEvent

sealed class AuthenticationAnalytics : AnalyticsEvent {

    sealed class AuthenticationScreen(override val name: String) : AuthenticationAnalytics() {

        data class AuthenticationMethod(private val method: AuthMethod) :
            AuthenticationScreen(name = "BrateLor Sign In - View - Authentication Method") {
            /**
             * The method is reported as its label string, for example "SamsungSdk" for
             * SamsungSdkMethod.
             */
            override fun properties(): AnalyticsProperties = AnalyticsProperties(METHOD to method.label)
        }

        sealed class AuthenticationResultScreen :
            AuthenticationScreen(name = "BrateLor Sign In - View - Authentication Result") {

            /**
             * This is final so that success and failure both report under the same event name;
             * only the result property tells the two apart.
             */
            final override val name: String = "BrateLor Sign In - View - Authentication Result"

            object SuccessResultScreen : AuthenticationResultScreen() {
                override fun properties(): AnalyticsProperties = AnalyticsProperties(RESULT to "success")
            }

            /**
             * The reason string is sent unchanged under the reason key, alongside result set to
             * "failure".
             */
            data class Failure(private val reason: String) : AuthenticationResultScreen() {
                override fun properties(): AnalyticsProperties = AnalyticsProperties(
                    RESULT to "failure",
                    REASON to reason
                )
            }
        }
    }

    /**
     * The label is the value sent under the method key.
     */
    sealed class AuthMethod(val label: String) {
        object BrateLorMethod : AuthMethod(label = "BrateLor")
        object SamsungSdkMethod : AuthMethod(label = "SamsungSdk")
    }

    companion object {
        const val METHOD = "method"
        const val RESULT = "result"
        const val REASON = "reason"
    }

    override fun properties(): AnalyticsProperties = AnalyticsEvent.NoProperties.properties()
}
