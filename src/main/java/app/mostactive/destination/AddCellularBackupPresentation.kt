package app.mostactive.destination

import app.common.navigation.PresentationDestination

/**
 * LTE onboarding, adding the cellular backup (written from PresentationDestinationMapper).
 */
object AddCellularBackupPresentation : PresentationDestination
