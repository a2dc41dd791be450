package com.galdenix.residential.ui.torrenix.dialog

/** Approval period picked in the guard event approval dialog for one device of a guard event. */
enum class ApproveDeviceUniqueIdentifier {
    APPROVE_DEVICE_ORIGIN_EVENT_APPROVE_END_OF_DAY_ALL,
    APPROVE_DEVICE_ORIGIN_EVENT_APPROVE_THIRTY_DAY_ALL
}
