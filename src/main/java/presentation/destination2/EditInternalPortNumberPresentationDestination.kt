/*
 * Navigation target carrying the current internal port number as an unparsed String.
 */
package presentation.destination2

import app.common.navigation.PresentationDestination

data class EditInternalPortNumberPresentationDestination(
    val currentPortNumber: String
) : PresentationDestination
