package com.galdenix.common.data.firmware.model

/** The name callers use for [FirmwareInfoApiModel]. */
typealias FirmwareInfo = FirmwareInfoApiModel
