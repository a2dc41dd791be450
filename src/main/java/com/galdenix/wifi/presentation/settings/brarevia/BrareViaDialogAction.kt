package com.galdenix.wifi.presentation.settings.brarevia

import app.valranor.contract.ErrorState

/**
 * Dialog actions extend ErrorState, so they travel through the same notification channel as
 * errors.
 */
sealed class BrareViaDialogAction : ErrorState() {
    object OpenDialog : BrareViaDialogAction()
    object CloseDialog : BrareViaDialogAction()
    /**
     * Reservations are identified by MAC address, not by name or IP.
     */
    data class ConfirmDelete(
        val macAddress: String
    ) : BrareViaDialogAction()

    data class ConfirmSave(
        val name: String,
        val ipAddress: String,
        val macAddress: String
    ) : BrareViaDialogAction()

    object BrareViaSaved : BrareViaDialogAction()
    object BrareViaDeleted : BrareViaDialogAction()
    /**
     * Sent when the chosen IP is already reserved for another device.
     */
    object DuplicateIpAddress : BrareViaDialogAction()

    /**
     * Discard-changes confirmation on leaving with unsaved edits; Back, Refresh, Add and Close
     * carry which empty-field message the add/edit screen shows.
     */
    object Cancel : BrareViaDialogAction()
    object Back : BrareViaDialogAction()
    object Refresh : BrareViaDialogAction()
    object Add : BrareViaDialogAction()
    object Close : BrareViaDialogAction()
}
