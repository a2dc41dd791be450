package belsavel

import app.common.navigation.NavigationDestination
import app.mapping4.PresentationMapper
import app.registration2.RegistrationMethod
import com.galdenix.residential.presentation.launch.LaunchDestination

/**
 * Mapper that converts a [RegistrationMethod] (domain) to the
 * appropriate navigation destination for the registration flow.
 */
internal class RegistrationResultMapper : PresentationMapper<RegistrationMethod, NavigationDestination>() {

    /**
     * Every method maps to a destination except Manual, which always throws
     * IllegalArgumentException, so callers must not pass it.
     */
    override fun map(input: RegistrationMethod): NavigationDestination = when (input) {
        // Manual registration is disabled
        RegistrationMethod.Manual -> throw IllegalArgumentException("Account registration is disabled")

        // Web: navigate to the registration URL
        is RegistrationMethod.Web -> NavigationDestination.WebDestination(input.registrationUrl)

        // Skipping registration goes straight to the main launch destination.
        RegistrationMethod.Skipped -> LaunchDestination.Main

        // Automatic registration asks for a refresh.
        RegistrationMethod.Automatic -> NavigationDestination.RefreshDestination
    }
}
