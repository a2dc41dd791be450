/*
 * Navigation outcomes, typed as error states: either no result or one carrying a MAC address.
 */
package app.settings2

import app.valranor.contract.ErrorState

sealed class NavigationResult: ErrorState() {

    object EmptyResult: NavigationResult()

    data class SetNavigationResult(val macAddress: String) : NavigationResult()
}
