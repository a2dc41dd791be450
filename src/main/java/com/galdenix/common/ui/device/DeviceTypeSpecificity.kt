package com.galdenix.common.ui.device

/**
 * Represents the specificity of a device type, from the most generic to the most specific.
 */
enum class DeviceTypeSpecificity {
    /**
     * The order runs from the most generic to the most specific.
     */
    CATEGORY,
    CATEGORY_BRAND,
    CATEGORY_BRAND_MODEL
}
