package app.retail.navigation

import app.common.navigation.PresentationDestination

/** The screen for an account that has already moved to the business app. */
data class ExternalDeeplinkDestination(val deepLinkUrl: String) : PresentationDestination
