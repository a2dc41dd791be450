/*
 * An error-state action that asks the view to show a switch dialog for the carried network mode.
 */
package com.galdenix.wifi.presentation.settings.networkmode

import app.valranor.contract.ErrorState
import app.settings2.NetworkModeInput

public sealed class NetworkModeDialogAction : ErrorState() {
    public data class ShowNetworkModeSwitchDialog(
        public val networkMode: NetworkModeInput
    ) : NetworkModeDialogAction()
}
