/*
 * Holds the action sheet's menu type and looked-up password, with defaults until a load succeeds.
 */
package com.galdenix.residential.presentation.settings.adapt

import app.state3.PasswordState
import app.valranor.contract.ViewState

data class PasswordControlActionViewState(
    val passwordMenuType: PasswordState = PasswordState.UndefinedState(""),
    val password: Password = Password.NotFound
) : ViewState
