/*
 * Shows one group of frozen devices as a collapsible section, with a header (title and icon) above
 * a RecyclerView list. The constructor inflates the layout and wires the lazily found views
 * together. bindDeviceGroup then fills the header and list from a FreezeDeviceGroup and can be
 * called again to rebind the section.
 */
package com.galdenix.residential.ui.freeze.template.widget

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import com.galdenix.widget.item.ItemsListAdapter
import com.plumewifi.plume.R
import freeze.ui.FreezeDeviceGroup
import freeze.ui.FreezeDeviceUiModel
import normerio.SelraNexLinearLayout
import javax.inject.Inject
import inflation.inflateView as inflateLayout

class FreezeDeviceGroupView(context: Context) : SelraNexLinearLayout(context, null, 0) {

    @Inject
    lateinit var deviceIconResourceIdProvider: DeviceIconResourceIdProvider

    private val headerView: SyraVoDetailsSectionHeaderView by lazy {
        findViewById<SyraVoDetailsSectionHeaderView>(R.id.freeze_schedule_details_device_group_header)
    }
    private val deviceListView: RecyclerView by lazy {
        findViewById<RecyclerView>(R.id.freeze_schedule_details_device_group_list)
    }
    /**
     * Built on first access by a factory that is given this view; init touches it first, when it
     * attaches it to the list.
     */
    private val freezeDevicesAdapter: ItemsListAdapter<FreezeDeviceUiModel> by lazy {
        FreezeDevicesAdapterFactory(this).invoke()
    }

    init {
        // Must run before the lazy views below are first read, because findViewById only finds the
        // children once the layout is inflated into this view.
        inflateLayout(R.layout.view_freeze_schedule_details_device_group, true)
        orientation = VERTICAL
        deviceListView.adapter = freezeDevicesAdapter
        // The header reports each toggle through this callback, and only the list's visibility
        // changes; the header row itself stays on screen.
        headerView.onCollapseStateChanged = { isCollapsed ->
            deviceListView.visibility = if (isCollapsed) GONE else VISIBLE
        }
    }

    /**
     * Replaces the list contents rather than appending to them, so rebinding with a new group
     * drops the previous devices.
     */
    fun bindDeviceGroup(deviceGroup: FreezeDeviceGroup) {
        headerView.setTitleText(deviceGroup.title)
        freezeDevicesAdapter.replaceItems(deviceGroup.devices)
        setHeaderIcon(deviceGroup)
    }

    /**
     * A person group loads its icon from an image URL, while a location group always uses the
     * fixed home drawable.
     */
    private fun setHeaderIcon(deviceGroup: FreezeDeviceGroup) {
        when (deviceGroup) {
            is FreezeDeviceGroup.Person -> {
                headerView.loadHeaderIcon(deviceGroup.personImageUrl)
            }
            is FreezeDeviceGroup.Location -> headerView.setIconResourceId(R.drawable.ic_home_device)
        }
    }
}
