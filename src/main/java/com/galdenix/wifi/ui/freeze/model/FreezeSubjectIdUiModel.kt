/*
 * Identifies what a freeze applies to: a person id, a device MAC address or the single AtHome
 * object.
 */
package com.galdenix.wifi.ui.freeze.model

import java.io.Serializable

sealed class FreezeSubjectIdUiModel : Serializable {
    data class Person(val id: String) : FreezeSubjectIdUiModel()
    data class Device(val macAddress: String) : FreezeSubjectIdUiModel()
    object AtHome : FreezeSubjectIdUiModel()
}
