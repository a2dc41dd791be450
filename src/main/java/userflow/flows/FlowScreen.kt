/*
 * Screens that user flows name as finish screens. The fixed screens are singletons with display
 * names.
 */
package userflow.flows

sealed class FlowScreen(override val name: String) : NamedScreen {

    object HomeScreen : FlowScreen("Home Screen")

    object LaunchWelcomeScreen : FlowScreen("Launch/Welcome screen")

    object WelcomeScreen : FlowScreen("Welcome screen")

    object LocationSelectionActionSheet : FlowScreen("Location Selection Action Sheet")

    object OnboardingScreen : FlowScreen("Onboarding screen")

    object VerifyEmailScreen : FlowScreen("Verify Email screen")

    /**
     * Undefined wraps any other name, and as a data class two instances are equal when their names
     * match.
     */
    data class Undefined(override val name: String) : FlowScreen(name)
}
