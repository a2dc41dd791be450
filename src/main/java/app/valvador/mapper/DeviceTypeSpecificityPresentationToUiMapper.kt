/*
 * Picks the small icon resource id for a device type by calling the icon provider once. The
 * specificity it passes matches how much of category, brand and model the type carries. The result
 * is nullable, so the item mapper that uses it can receive no icon id.
 */
package app.valvador.mapper

import android.content.Context
import app.common.mapper2.UiMapper
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import com.galdenix.common.ui.device.DeviceIconResourceSize
import com.galdenix.common.ui.device.DeviceTypeSpecificity
import device.presentation2.DeviceType

/**
 * Resolves the small specificity icon for a device type.
 */
class DeviceTypeSpecificityPresentationToUiMapper(
    private val context: Context,
    private val deviceIconResourceIdProvider: DeviceIconResourceIdProvider
) : UiMapper<DeviceType, Int?>() {

    /**
     * The when has no else branch, so a new DeviceType subtype stops compilation here until it
     * gets its own branch.
     */
    override fun mapInput(
        input: DeviceType
    ): Int? {
        // Size is fixed to SMALL for every variant, so this mapper never asks for another size.
        val size = DeviceIconResourceSize.SMALL
        // Each variant passes only the fields it has, with its own specificity, to one provider call.
        return when (input) {
            is DeviceType.CategoryDeviceType -> {
                // Category-only types leave brand and model out of the call.
                deviceIconResourceIdProvider.getIconResourceIdForSpecificity(
                    specificity = DeviceTypeSpecificity.CATEGORY,
                    size = size,
                    category = input.category,
                    context = context
                )
            }

            is DeviceType.CategoryBrandDeviceType -> {
                deviceIconResourceIdProvider.getIconResourceIdForSpecificity(
                    specificity = DeviceTypeSpecificity.CATEGORY_BRAND,
                    size = size,
                    category = input.category,
                    brand = input.brand,
                    context = context
                )
            }

            is DeviceType.CategoryBrandModelDeviceType -> {
                // The most specific variant is the only one that passes model as well as category
                // and brand.
                deviceIconResourceIdProvider.getIconResourceIdForSpecificity(
                    specificity = DeviceTypeSpecificity.CATEGORY_BRAND_MODEL,
                    size = size,
                    category = input.category,
                    brand = input.brand,
                    model = input.model,
                    context = context
                )
            }
        }
    }
}
