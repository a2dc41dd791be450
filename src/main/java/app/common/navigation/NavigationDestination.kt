/*
 * Lists every place the app can navigate to as one nested family. Each entry is a
 * PresentationDestination, but only the entries that extend the sealed class can be matched
 * exhaustively in a when over NavigationDestination.
 */
package app.common.navigation

/**
 * Subclasses inherit PresentationDestination, so any NavigationDestination can be passed wherever
 * a PresentationDestination is expected.
 */
sealed class NavigationDestination : PresentationDestination {
    object SettingsDestination : NavigationDestination()

    // Some destinations only implement the presentation interface, not the sealed type
    object HelpDestination : PresentationDestination

    object AccountDestination : PresentationDestination

    object SupportDestination : PresentationDestination

    object TroubleshootDestination : PresentationDestination

    object LogoutDestination : NavigationDestination()

    object WelcomeDestination : NavigationDestination()

    object OnboardingDestination : NavigationDestination()

    object PairingDestination : PresentationDestination

    object ScanDestination : PresentationDestination

    object ExitDestination : PresentationDestination

    object ReportDestination : PresentationDestination

    object HomeDestination : NavigationDestination()

    object NetworkDestination : NavigationDestination()

    object DevicesDestination : NavigationDestination()

    object PeopleDestination : NavigationDestination()

    object InsightsDestination : NavigationDestination()

    object NotificationsDestination : NavigationDestination()

    object PrivacyDestination : NavigationDestination()

    object SecurityDestination : NavigationDestination()

    /**
     * Carries the page address. The title and the bottom-navigation flag are optional; the title
     * defaults to empty and the bar is hidden by default.
     */
    data class Web(
        val url: String,
        val webViewTitle: String = "",
        val showBottomNavigation: Boolean = false
    ) : NavigationDestination()

    data class NodeDetails(val serialNumber: String) : NavigationDestination()
    data class PersonDetails(val personId: String) : NavigationDestination()
    /**
     * This is a plain class, so two instances with the same address compare by identity, unlike
     * the data classes beside it.
     */
    class DeviceDetailsDestination(val deviceMacAddress: String) : PresentationDestination
    data class Deeplink(val deeplinkUri: String) : PresentationDestination
}
