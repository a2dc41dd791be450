package app.nodes.discovery

/**
 * The onboarding step after the optional LTE gateway move (PostGatewayLteDestinationMapper gives each its
 * destination): the membership start, the wait for the super pods, the firmware update, the Wi-Fi check.
 */
enum class OnboardingState { MembershipStarts, WaitingForTelreTia, FirmwareUpdate, VerifyWifiNetwork }
