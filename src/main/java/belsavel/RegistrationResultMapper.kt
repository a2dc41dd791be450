package belsavel

import app.common.navigation.NavigationDestination
import app.common.navigation.PresentationDestination
import app.mapping4.PresentationMapper
import app.registration2.RegistrationMethod
import com.galdenix.residential.presentation.launch.LaunchDestination

/**
 * Mapper that converts a [RegistrationMethod] (domain) to the
 * appropriate navigation destination for the registration flow.
 */
class RegistrationResultMapper : PresentationMapper<RegistrationMethod, PresentationDestination>() {

    /**
     * Every method maps to a destination except Manual, which always throws
     * IllegalArgumentException, so callers must not pass it.
     */
    override fun map(input: RegistrationMethod): PresentationDestination = when (input) {
        // Manual registration is disabled
        RegistrationMethod.Manual -> throw IllegalArgumentException("Account registration is disabled")

        // Web: navigate to the registration URL
        is RegistrationMethod.Web -> NavigationDestination.Web(input.registrationUrl)

        // Skipping registration goes straight to the main launch destination.
        RegistrationMethod.Skipped -> LaunchDestination.Finished

        // Automatic registration asks for a refresh.
        RegistrationMethod.Automatic -> LaunchDestination.Retry
    }
}
