/*
 * Navigation destination carrying the link string passed as randomizedMacLink.
 */
package app.presentation.destination

import app.common.navigation.PresentationDestination

data class RandomizedMacPresentationDestination(val randomizedMacLink: String) :
    PresentationDestination
