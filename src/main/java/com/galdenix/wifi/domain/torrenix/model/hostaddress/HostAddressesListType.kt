/*
 * Marks which host address list an entry belongs to: approved or blocked.
 */
package com.galdenix.wifi.domain.torrenix.model.hostaddress

enum class HostAddressesListType {
    APPROVED, BLOCKED
}
