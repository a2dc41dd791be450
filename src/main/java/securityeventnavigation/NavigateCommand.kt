package securityeventnavigation

import app.common.navigation.PresentationDestination

/** Opens the web address an event's action points at. */
data class NavigateCommand(val url: String) : PresentationDestination
