package securityeventmappers

import android.content.res.Resources
import com.galdenix.common.ui.core.widgets.ImageAndTitleSelectorView
import com.plumewifi.plume.R
import selector.SelectorItem

/**
 * An owner as an item of the Guard home's selector. The ids are those the screen reads back:
 * "selector_item_home_id" for the devices at home, else the person's id.
 */
class DeviceOwnerToImageAndTitleDataSourceMapper(private val resources: Resources) {

    fun map(input: SelectorItem): ImageAndTitleSelectorView.DataSource = when (input) {
        is SelectorItem.Location -> ImageAndTitleSelectorView.DataSource(
            resources.getString(R.string.at_home),
            "",
            imageResource = R.drawable.ic_home_device,
            id = "selector_item_home_id",
            isSelected = input.selected
        )
        is SelectorItem.Person -> ImageAndTitleSelectorView.DataSource(
            input.name,
            input.imageUrl,
            id = input.personId,
            isSelected = input.selected
        )
    }
}
