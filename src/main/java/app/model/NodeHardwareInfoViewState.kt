/*
 * Gathers a node's firmware, MAC and IP details, and its device model, into one view state.
 */
package app.model

import app.valranor.contract.ViewState
import app.device.model2.DeviceModel

/**
 * Every field has a default, so an instance can be built with no arguments.
 */
data class NodeHardwareInfoViewState(
    val nodeId: String = "",
    val firmwareVersion: String = "",
    val macAddress: String = "",
    val ethernet1Mac: String = "",
    val radioMac24: String = "",
    val radioMac50: String = "",
    val radioMac50U: String = "",
    val radioMac50L: String = "",
    val radioMac60: String = "",
    val ip: String = "",
    val wanIp: String = "",
    val model: DeviceModel = DeviceModel.Extender
) : ViewState
