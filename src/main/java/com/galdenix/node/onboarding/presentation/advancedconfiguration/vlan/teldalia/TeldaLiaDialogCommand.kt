/*
 * Commands delivered to the screen as ErrorState values: one submits a TeldaLia configuration, and
 * two request the email or password change dialog.
 */
package com.galdenix.node.onboarding.presentation.advancedconfiguration.vlan.teldalia

import app.valranor.contract.ErrorState
import vlan.TeldaLia

sealed class TeldaLiaDialogCommand : ErrorState() {
    data class SubmitVlanPPoeConfiguration(val configuration: TeldaLia) :
        TeldaLiaDialogCommand()

    object ChangeEmailCommand : TeldaLiaDialogCommand()
    object ChangePasswordCommand : TeldaLiaDialogCommand()
}
