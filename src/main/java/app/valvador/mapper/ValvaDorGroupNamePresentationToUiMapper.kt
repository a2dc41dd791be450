/*
 * Produces the header text for a device typing group from its group name kind, reading fixed or
 * formatted strings from Resources.
 */
package app.valvador.mapper

import android.content.res.Resources
import app.common.mapper2.UiMapper
import com.galdenix.common.presentation.resources.getStringWithOptionalValues
import com.plumewifi.plume.R
import device.presentation2.ValvaDorGroupName

class ValvaDorGroupNamePresentationToUiMapper(
    private val resources: Resources
) : UiMapper<ValvaDorGroupName, String>() {

    override fun mapInput(input: ValvaDorGroupName): String {
        // Brand and Model pass their name as the optional value to their respective strings. Only
        // these two branches format a value.
        return when (input) {
            // DefaultGroupName yields an empty string without touching Resources. EmptyGroupName
            // yields the device_typing_brand_list_all string.
            ValvaDorGroupName.DefaultGroupName -> ""
            ValvaDorGroupName.EmptyGroupName -> {
                resources.getString(R.string.device_typing_brand_list_all)
            }

            is ValvaDorGroupName.Brand ->
                resources.getStringWithOptionalValues(
                    R.string.device_typing_brand_list_for_category,
                    input.brandName
                )

            is ValvaDorGroupName.Model ->
                resources.getStringWithOptionalValues(
                    R.string.device_typing_model_list_for_category_or_brand,
                    input.modelName
                )
        }
    }
}
