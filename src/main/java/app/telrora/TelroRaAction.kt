/*
 * Lists the TelroRa user actions as a sealed hierarchy extending ErrorState; only ConfirmSave and
 * EditName carry data, the rest are singleton objects.
 */
package app.telrora

import app.valranor.contract.ErrorState

sealed class TelroRaAction : ErrorState() {
    object Dismiss : TelroRaAction()
    object Save : TelroRaAction()
    data class ConfirmSave(val telroRa: TelroRaPresentationModel) : TelroRaAction()
    data class EditName(val currentName: String) : TelroRaAction()
    object Delete : TelroRaAction()
    object Retry : TelroRaAction()
    object Cancel : TelroRaAction()
    object Confirm : TelroRaAction()
    object Close : TelroRaAction()
}
