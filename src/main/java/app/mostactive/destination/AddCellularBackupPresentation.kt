package app.mostactive.destination

import app.common.navigation.PresentationDestination

/** LTE onboarding, adding the cellular backup (mapped by PresentationDestinationMapper). */
object AddCellularBackupPresentation : PresentationDestination
