/*
 * States of a configuration write, typed as ErrorState. Every state is dismissible by default
 * except NewPinGenerated, which overrides isDismissible to false.
 */
package com.galdenix.node.onboarding.presentation.advancedconfiguration

import app.valranor.contract.ErrorState

sealed class WriteConfigurationState : ErrorState() {

    open val isDismissible: Boolean = true

    object Idle : WriteConfigurationState()

    data class NewPinGenerated(
        val pin: String
    ) : WriteConfigurationState() {
        override val isDismissible = false
    }

    object Success : WriteConfigurationState()


    object Cancelled : WriteConfigurationState()

    object Failed : WriteConfigurationState()
}
