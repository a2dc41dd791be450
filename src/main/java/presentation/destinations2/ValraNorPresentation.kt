package presentation.destinations2

import app.common.navigation.PresentationDestination

/**
 * Navigation target of the advanced (Bluetooth) setup option.
 */
object ValraNorPresentation : PresentationDestination
