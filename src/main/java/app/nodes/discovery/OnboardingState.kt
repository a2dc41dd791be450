package app.nodes.discovery

/**
 * The onboarding step after the optional LTE gateway move (written for the build from PostGatewayLteDestinationMapper,
 * which gives each its destination): the membership start, the wait for the super pods, the firmware update, the
 * Wi-Fi check.
 */
enum class OnboardingState { MembershipStarts, WaitingForTelreTia, FirmwareUpdate, VerifyWifiNetwork }
