/*
 * Immutable screen state whose defaults hide the Wi-Fi action and select PreferredSetup until
 * options load.
 */
package com.galdenix.node.onboarding.presentation.selectnodesetup

import app.valranor.contract.ViewState

data class NodeSetupOptionsViewState(
    val showWifiConnectionAction: Boolean = false,
    val selectedPath: SelectNodeSetupState = SelectNodeSetupState.PreferredSetup,
    val nodeSetupOptions: Collection<SelectNodeSetupState> = emptyList()
) : ViewState
