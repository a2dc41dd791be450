/*
 * Screen state for QR-code node claiming, with every flag false by default.
 */
package qrcode.claim

import app.valranor.contract.ViewState

data class QrCodeClaimViewState(
    val isNodeClaimingInProgress: Boolean = false,
    val showErrorOverlay: Boolean = false,
    val isQrScanningAvailable: Boolean = false
) : ViewState
