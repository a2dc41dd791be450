/*
 * Defines the two ways account management is offered, each carrying its management URL.
 */
package app.account.manage

sealed class AccountManagementAction {
    data class WebManageable(val accountManagementUrl: String) : AccountManagementAction()
    data class InAppManageable(val accountManagementUrl: String) : AccountManagementAction()
}
