/*
 * An approve callback that ignores the clicked item and does nothing at all.
 */
package com.galdenix.residential.ui.connectionrequests

import ui.connectionrequest.ConnectionRequestItemUiModel

object NoOpApproveListener : (ConnectionRequestItemUiModel) -> Unit {

    override fun invoke(it: ConnectionRequestItemUiModel) {
        // No op
    }
}
