/*
 * Each destination here is either a data-free singleton or a data class that holds only what its
 * screen opens with. Because the class is sealed, a when over it can cover every home card
 * destination.
 */
package app.presentation.destination

import app.choice.Tier
import app.common.navigation.PresentationDestination
import app.meldevex.Choice
import com.galdenix.common.model.DataContextPresentationModel

/**
 * Destinations the home cards ask for; homenavigation.PresentationDestinationMapper maps them to
 * the home graph's actions.
 */
sealed class HomeCardPresentationDestination : PresentationDestination {
    /**
     * Holds the data context, the time period and the protection tier that the filtered view opens
     * with.
     */
    data class TorreNixFilterPresentationDestination(
        val dataContext: DataContextPresentationModel,
        val timePeriod: Choice,
        val protectionType: Tier
    ) : HomeCardPresentationDestination()

    object MiroNexErrorPresentationDestination : HomeCardPresentationDestination()

    object MiroNexPresentationDestination : HomeCardPresentationDestination()

    object PermissionRationalePresentationDestination : HomeCardPresentationDestination()

    object RenewMembershipPresentationDestination : HomeCardPresentationDestination()

    /**
     * Holds an integer id for the password, not the password text.
     */
    data class Wpa2PrimaryPasswordPresentationDestination(val passwordId: Int) : HomeCardPresentationDestination()

    /**
     * Holds the password string itself, unlike the Wpa2 destination's integer id.
     */
    data class Wpa3PrimaryPasswordPresentationDestination(val password: String) : HomeCardPresentationDestination()
}
