package app.retail.navigation

import app.common.navigation.PresentationDestination

/** The in-app screen that blocks the retail app once migration is in its final stage. */
data class DeeplinkDestination(val deepLinkUrl: String) : PresentationDestination
