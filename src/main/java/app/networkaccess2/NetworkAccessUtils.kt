/*
 * Decides whether network access is on for a Secondary or Secure id by finding the first list
 * entry whose id has the same subtype and reading its isEnabled.
 */
package app.networkaccess2

import com.galdenix.common.data.networkaccess.model.NetworkAccessData
import com.galdenix.common.data.networkaccess.model.NetworkAccessIdDataModel

/**
 * Any other id subtype, or no matching entry, falls through to false by way of the trailing elvis.
 */
fun NetworkAccessIdDataModel.isNetworkEnabledFor(
    networkAccessDetails: List<NetworkAccessData>
): Boolean = when(this) {
    is NetworkAccessIdDataModel.Secondary -> networkAccessDetails.find {
        it.networkAccessId is NetworkAccessIdDataModel.Secondary
    }?.isEnabled

    is NetworkAccessIdDataModel.Secure -> networkAccessDetails.find {
        it.networkAccessId is NetworkAccessIdDataModel.Secure
    }?.isEnabled

    else -> false
} ?: false
