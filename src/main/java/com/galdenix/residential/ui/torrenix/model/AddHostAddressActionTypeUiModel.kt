/*
 * A closed set of three serializable singleton choices: All, Approved and Blocked.
 */
package com.galdenix.residential.ui.torrenix.model

import java.io.Serializable

sealed class AddHostAddressActionTypeUiModel : Serializable {
    object All : AddHostAddressActionTypeUiModel()

    object Approved : AddHostAddressActionTypeUiModel()

    object Blocked : AddHostAddressActionTypeUiModel()
}
