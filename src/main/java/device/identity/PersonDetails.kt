/*
 * Navigation destination that identifies a person by an ID string.
 */
package device.identity

import app.common.navigation.PresentationDestination

data class PersonDetails(
    val personId: String
) : PresentationDestination
