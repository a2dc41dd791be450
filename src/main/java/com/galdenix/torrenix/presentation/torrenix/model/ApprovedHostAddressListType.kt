/*
 * Names which host address list is meant, approved or blocked; Serializable lets it be passed as a
 * serialized value.
 */
package com.galdenix.torrenix.presentation.torrenix.model

import java.io.Serializable

sealed class ApprovedHostAddressListType : Serializable {
    object ApprovedHostAddressList : ApprovedHostAddressListType()
    object BlockedHostAddressList : ApprovedHostAddressListType()
}
