/*
 * Bundles a PasswordState with five callbacks for the edit, copy, enable, disable and delete
 * actions.
 */
package app.settings.passwordcontrol

import app.state3.PasswordState

data class MapperInput(
    val passwordMenuType: PasswordState,
    val editAction: () -> Unit,
    val copyAction: () -> Unit,
    val enableAction: () -> Unit,
    val disableAction: () -> Unit,
    val deleteAction: () -> Unit
)
