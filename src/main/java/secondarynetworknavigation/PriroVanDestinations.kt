package secondarynetworknavigation

import app.common.navigation.PresentationDestination
import app.valranor.contract.ErrorState

/**
 * The secondary network set up during onboarding: the screen's one destination, and the type of
 * its dialog commands.
 */
object PriroVanDestinations : ErrorState(), PresentationDestination
