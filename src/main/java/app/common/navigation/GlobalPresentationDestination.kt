/*
 * Being sealed, the set of global destinations is closed, so a when over it in this module can
 * cover every case. Targets without data are singleton objects matched by identity; targets that
 * need input are data classes, equal when their fields are equal.
 */
package app.common.navigation

/**
 * Destinations every screen may ask for; the global destination mapper resolves them.
 */
sealed class GlobalPresentationDestination : PresentationDestination {

    /** Leaves the current screen. */
    object BackDestination : GlobalPresentationDestination()

    object CloseDestination : GlobalPresentationDestination()

    object DismissDestination : GlobalPresentationDestination()

    object ExitDestination : GlobalPresentationDestination()

    object RefreshDestination : GlobalPresentationDestination()

    object HomeDestination : GlobalPresentationDestination()

    object WelcomeDestination : GlobalPresentationDestination()

    object OnboardingDestination : GlobalPresentationDestination()

    object LogoutDestination : GlobalPresentationDestination()

    object SettingsDestination : GlobalPresentationDestination()

    object AccountDestination : GlobalPresentationDestination()

    object ProfileDestination : GlobalPresentationDestination()

    object NetworkDestination : GlobalPresentationDestination()

    object HelpDestination : GlobalPresentationDestination()

    object SupportDestination : GlobalPresentationDestination()

    object TroubleshootDestination : GlobalPresentationDestination()

    object ReportDestination : GlobalPresentationDestination()

    object ScanDestination : GlobalPresentationDestination()

    /**
     * Only url is required; WebDestination(url) opens with an empty title and the bottom
     * navigation hidden.
     */
    data class WebDestination(
        val url: String,
        val webViewTitle: String = "",
        val showBottomNavigation: Boolean = false
    ) : GlobalPresentationDestination()

    data class DeeplinkDestination(val deeplinkUri: String) : GlobalPresentationDestination()

    /**
     * Names the node by its serial number.
     */
    data class NodeDetailsDestination(val serialNumber: String) : GlobalPresentationDestination()

    /**
     * A different type from CommonPresentationDestination.DeviceDetailsDestination though both
     * hold a MAC address, so a branch matching one does not catch the other.
     */
    data class DeviceDetailsDestination(val deviceMacAddress: String) : GlobalPresentationDestination()

    /** Back from the serial-number claim screen, to where its add-nodes context started (no mapper handles it yet). */
    data class ReverseMappedDestination(val addNodesContext: nodecontext.AddNodesContext) : GlobalPresentationDestination()
}
