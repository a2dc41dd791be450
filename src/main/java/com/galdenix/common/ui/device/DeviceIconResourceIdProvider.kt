package com.galdenix.common.ui.device

import android.content.Context
import java.util.Locale

class DeviceIconResourceIdProvider {
    /**
     * Builds a segment of the icon name for the category, brand, or model.
     *
     * Example to build `laptop_apple_macbookair_large`:
     * ```
     * val category = normalizeIconSegment("laptop", false)                 // laptop
     * val brand = normalizeIconSegment("apple", category.isNotEmpty())     // _apple
     * val model = normalizeIconSegment("macbook air", brand.isNotEmpty())  // _macbookair
     * val sizeName = "large"
     *
     * return context.resources.getIdentifier(category + brand + model + "_" + sizeName, "drawable", context.packageName)
     * ```
     */
    private fun normalizeIconSegment(value: String, prefix: Boolean): String =
        if (value.isNotEmpty()) "${if (prefix) "_" else ""}${value.lowercase(Locale.getDefault()).replace(" ", "")}" else ""

    /**
     * Gets the icon resource id from the given category, brand, and/or model.
     *
     * If the category alone is provided, it will return a default icon name for the category, if available. For example,
     * if the category is "laptop", this method will return `laptop_large`.
     *
     * If the category and brand are provided, it will return an icon based on the category and brand. For example,
     * if the category is "laptop" and the brand is "apple", this method will return `laptop_apple_large`.
     *
     * If the category, brand, and model are provided, it will return an icon  based on the category, brand, and model.
     * For example, if the category is "laptop", the brand is "apple", and the model is "macbook air", this method will
     * return `laptop_apple_macbookair_large`.
     *
     * @param category the category to use to build the icon name.
     * @param brand the brand to use to build the icon name.
     * @param model the model to use to build the icon name.
     * @param size the size of the resource to retrieve.
     * @param frozen whether to use the frozen variant of the icon (ignored for the small size).
     * @param context the context to use to get the resource.
     */
    fun getIconResourceId(
        category: String = "",
        brand: String = "",
        model: String = "",
        size: DeviceIconResourceSize,
        frozen: Boolean,
        context: Context
    ): Int {
        val stringBuilder = StringBuilder()
        // The underscore prefix depends on what has been built so far, not on the segment
        // position. An empty category with brand "apple" gives `apple_large` with no leading
        // underscore.
        val categorySegment = normalizeIconSegment(category, stringBuilder.isNotEmpty())
        stringBuilder.append(categorySegment)

        val brandSegment = normalizeIconSegment(brand, stringBuilder.isNotEmpty())
        stringBuilder.append(brandSegment)

        val modelSegment = normalizeIconSegment(model, stringBuilder.isNotEmpty())
        stringBuilder.append(modelSegment)

        val sizeSegmentValue = if (size == DeviceIconResourceSize.SMALL) {
            // The small size skips the frozen segment, so "laptop" becomes `laptop_small` whatever
            // the frozen flag says.
            stringBuilder.append("_")
            "small"
        } else {
            // Only medium and large icons have a frozen variant; in this branch "laptop" with
            // frozen gives `laptop_frozen_large`.
            val frozenSegment = normalizeIconSegment(if (frozen) "frozen" else "", stringBuilder.isNotEmpty())
            stringBuilder.append(frozenSegment)
            stringBuilder.append("_")
            size.sizeName
        }
        stringBuilder.append(sizeSegmentValue)

        // getIdentifier returns 0 when no drawable has this name, and callers use that 0 to fall
        // through to the next tier.
        return context.resources.getIdentifier(stringBuilder.toString(), "drawable", context.packageName)
    }

    fun getUnknownIconResourceId(size: DeviceIconResourceSize, frozen: Boolean, context: Context): Int {
        // The prefix is forced to true because "unknown" is always appended first, so frozen gives
        // `unknown_frozen_large`.
        val frozenSegment = normalizeIconSegment(if (frozen) "frozen" else "", true)
        val stringBuilder = StringBuilder()
        val unknownName = stringBuilder.append("unknown")
            .append(frozenSegment)
            .append('_')
            .append(size.sizeName).toString()
        return context.resources
            .getIdentifier(unknownName, "drawable", context.packageName)
    }

    private fun getThisDeviceIconResourceId(
        includeThisDevice: Boolean,
        iconSize: DeviceIconResourceSize,
        deviceType: String,
        frozen: Boolean,
        context: Context
    ): Int =
        if (includeThisDevice)
            /**
             * The literal "this" takes the brand slot, so category "laptop" looks up
             * `laptop_this_large`.
             */
            getIconResourceIdForSpecificity(
                DeviceTypeSpecificity.CATEGORY_BRAND,
                iconSize,
                deviceType,
                "this",
                frozen = frozen,
                context = context
            )
        else 0

    /**
     * Gets the icon resource id from the given specificity, category, brand, and/or model.
     *
     * If the specificity is [DeviceTypeSpecificity.CATEGORY_BRAND_MODEL], it will return an icon based on the category, brand, and model.
     * For example, if the category is "laptop", the brand is "apple", and the model is "macbook air", this method will
     * return `laptop_apple_macbookair_large`.
     *
     * If the specificity is [DeviceTypeSpecificity.CATEGORY_BRAND], it will return an icon based on the category and brand.
     * For example, if the category is "laptop" and the brand is "apple", this method will return `laptop_apple_large`.
     *
     * If the specificity is [DeviceTypeSpecificity.CATEGORY], it will return a default icon name for the category, if available.
     * For example, if the category is "laptop", this method will return `laptop_large`.
     */
    fun getIconResourceIdForSpecificity(
        specificity: DeviceTypeSpecificity = DeviceTypeSpecificity.CATEGORY_BRAND_MODEL,
        size: DeviceIconResourceSize = DeviceIconResourceSize.LARGE,
        category: String = "",
        brand: String = "",
        model: String = "",
        frozen: Boolean = false,
        context: Context
    ): Int =
        when (specificity) {
            DeviceTypeSpecificity.CATEGORY -> getIconResourceId(category, size = size, frozen = frozen, context = context)
            DeviceTypeSpecificity.CATEGORY_BRAND -> getIconResourceId(category, brand, size = size, frozen = frozen, context = context)
            DeviceTypeSpecificity.CATEGORY_BRAND_MODEL -> getIconResourceId(category, brand, model, size = size, frozen = frozen, context = context)
        }

    /**
     * Gets the device icon resource id from the given device type and size.
     *
     * @param iconSize the size of the resource to retrieve.
     * @param deviceType the device type to use to build the icon name. The device type has a parent-child relationships in the format
     * `category-brand-model` (eg. laptop-apple-macbook air) and can include 1 to 3 elements (eg. laptop, laptop-apple, laptop-apple-macbook air).
     * @param context the context to use to get the resource.
     */
    /**
     * getDeviceIconResourceId with its defaults (not frozen), for callers that name the icon by
     * its resource name and the current device by isThisDevice.
     */
    fun getDeviceIconResourceIdWithDefaults(
        size: DeviceIconResourceSize,
        deviceIconResourceName: String?,
        context: Context,
        isThisDevice: Boolean = false
    ): Int = getDeviceIconResourceId(
        iconSize = size,
        deviceType = deviceIconResourceName,
        context = context,
        includeThisDevice = isThisDevice
    )

    @JvmOverloads
    fun getDeviceIconResourceId(
        iconSize: DeviceIconResourceSize = DeviceIconResourceSize.LARGE,
        deviceType: String? = "",
        frozen: Boolean = false,
        context: Context,
        includeThisDevice: Boolean = false
    ): Int {
        // A blank, null or literal "unknown" type never reaches the split below, so it goes
        // straight to the unknown icon.
        if (deviceType.isNullOrBlank() || deviceType == "unknown") {
            return getUnknownIconResourceId(iconSize, frozen, context)
        }

        // Only the first three segments are used, so anything after a third dash is ignored. A
        // missing segment becomes empty, which drops it from the icon name.
        val segments = deviceType.split("-")
        val category = segments.getSegmentOrEmpty(0)
        val brand = segments.getSegmentOrEmpty(1)
        val model = segments.getSegmentOrEmpty(2)

        // Lookups run from most to least specific, and the "this" icon comes first, so it wins
        // whenever it is requested and exists. For "laptop-apple" the model segment is empty, so
        // the first two tiers both look up `laptop_apple_large`.
        return getFirstNonZeroResourceId(
            { getThisDeviceIconResourceId(includeThisDevice, iconSize, category, frozen, context) },
            { getIconResourceIdForSpecificity(DeviceTypeSpecificity.CATEGORY_BRAND_MODEL, iconSize, category, brand, model, frozen, context) },
            { getIconResourceIdForSpecificity(DeviceTypeSpecificity.CATEGORY_BRAND, iconSize, category, brand, frozen = frozen, context = context) },
            { getIconResourceIdForSpecificity(DeviceTypeSpecificity.CATEGORY, iconSize, category, frozen = frozen, context = context) }
        ) ?: getUnknownIconResourceId(iconSize, frozen, context)
    }

    /**
     * Returns the most specific icon available, falling back to the unknown icon.
     */
    fun getDeviceIconResourceIdWithFallback(category: String, brand: String, model: String, context: Context): Int {
        // The fallback chain always uses the large, non-frozen variant.
        val iconSize = DeviceIconResourceSize.LARGE

        val resource = getFirstNonZeroResourceId(
            { getThisDeviceIconResourceId(false, iconSize, category, false, context) },
            { getIconResourceId(category, brand, model, iconSize, false, context) },
            { getIconResourceId(category, brand, "", iconSize, false, context) },
            { getIconResourceId(category, "", "", iconSize, false, context) },
            { getUnknownIconResourceId(iconSize, false, context) }
        )

        // The last tier is the unknown icon, so the result is 0 only when that drawable is missing
        // too.
        return resource ?: 0
    }

    /**
     * Evaluates all functions in order, then returns the first non-zero result.
     */
    private fun getFirstNonZeroResourceId(vararg functions: () -> Int): Int? {
        // Every lookup runs before the first non-zero one is picked, so later lookups cost a
        // resource query even when an earlier one already matched.
        val deferredValues = functions.map { it() }
        return deferredValues.firstOrNull { it != 0 }
    }

    /**
     * This returns an empty string instead of throwing when the device type has fewer segments
     * than the index.
     */
    private fun List<String>.getSegmentOrEmpty(index: Int): String = if (this.size > index) this[index] else ""

}
