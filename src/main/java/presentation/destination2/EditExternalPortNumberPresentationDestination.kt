/*
 * Navigation target carrying the current external port number as an unparsed String.
 */
package presentation.destination2

import app.common.navigation.PresentationDestination

data class EditExternalPortNumberPresentationDestination(
    val currentPortNumber: String
) : PresentationDestination
