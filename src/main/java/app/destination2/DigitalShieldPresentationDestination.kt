/*
 * Presentation destination with an optional id and a back-navigation flag, both defaulted.
 */
package app.destination2

import app.common.navigation.PresentationDestination

data class DigitalShieldPresentationDestination(
    val id: String? = null,
    val canNavigateBack: Boolean = false
) : PresentationDestination
