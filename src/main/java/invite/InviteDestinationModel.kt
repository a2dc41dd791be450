package invite

import app.common.navigation.PresentationDestination

/** The invite flow's next step after the invited person's name, email and photo are saved: their profile settings. */
object InviteDestinationModel : PresentationDestination
