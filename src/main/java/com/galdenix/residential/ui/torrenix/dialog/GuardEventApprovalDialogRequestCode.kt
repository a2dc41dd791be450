package com.galdenix.residential.ui.torrenix.dialog

/** Request code and result key under which the guard event approval dialog posts the picked period. */
object GuardEventApprovalDialogRequestCode {
    const val REQ_APPROVE_ALL_DEVICES = "REQ_APPROVE_ALL_DEVICES"
    const val REQ_APPROVE_ALL_DEVICES_UNIQUE_IDENTIFIER = "REQ_APPROVE_ALL_DEVICES_UNIQUE_IDENTIFIER"
}
