package verifystate

/** Where onboarding goes once the phone has joined the new Wi-Fi: on with the onboarding context, or to the account. */
sealed class PostVerifyWifiNetworkState {
    object OnboardingContextRequired : PostVerifyWifiNetworkState()

    object AccountRequired : PostVerifyWifiNetworkState()
}
