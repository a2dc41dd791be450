/*
 * Binds a FreezeDeviceGroup item by passing it unchanged to the view's bindDeviceGroup.
 */
package syravo.ui

import com.galdenix.residential.ui.freeze.template.widget.FreezeDeviceGroupView
import com.galdenix.widget.item.ItemsListAdapter
import freeze.ui.FreezeDeviceGroup

class SelraNexViewHolder(
    private val view: FreezeDeviceGroupView
) : ItemsListAdapter.ItemViewHolder<FreezeDeviceGroup>(view) {

    override fun bind(item: FreezeDeviceGroup) {
        view.bindDeviceGroup(item)
    }
}
