package com.galdenix.common.ui.device

/**
 * Represents the sizes of a device icon.
 */
enum class DeviceIconResourceSize(val sizeName: String) {
    /**
     * The sizeName is the final suffix of every drawable name built from it.
     */
    SMALL("small"),
    MEDIUM("medium"),
    LARGE("large")
}
