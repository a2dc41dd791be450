/*
 * Sealed one-shot DNS-screen events built on ErrorState: object cases carry no data, and
 * ConfirmSave carries the primary and optional secondary DNS.
 */
package com.galdenix.wifi.presentation.settings.dnsconfigurations

import app.valranor.contract.ErrorState

sealed class BelroNorEvent: ErrorState() {
    object ShowNothing: BelroNorEvent()
    data class ConfirmSave(val primaryDns: String, val secondaryDns: String?) : BelroNorEvent()
    object ShowInvalidDns : BelroNorEvent()
    object ShowDiscardDialog : BelroNorEvent()
    object ShowSaveError : BelroNorEvent()
    object Saved : BelroNorEvent()
}
