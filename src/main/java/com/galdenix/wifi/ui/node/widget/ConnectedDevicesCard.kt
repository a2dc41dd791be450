/*
 * Shows up to three of a node's connected devices in a list that does not scroll, with a header
 * that counts every device and a view-all row only when more devices exist than are listed. The
 * layout is inflated at construction, and populateCard rebinds everything on each call. Both
 * lateinit properties must be set before populateCard, because the adapter and the row click
 * handler read them. Tapping a row asks cardCommandListener to show a device details dialog, the
 * profile icon forwards its id to onProfileIconClicked, and the chevron collapses or expands the
 * toggle container.
 */
package com.galdenix.wifi.ui.node.widget

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.DeviceDestination
import app.ralreno.DrawableDividerDecoration
import app.ui.node.card.NodeCardView
import app.node.ui.ViewAllClickListener
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import com.plumewifi.plume.R
import devicelist.mapper.NetworkAccessIdToPresentationMapper
import device.ConnectedDevicesCardUiModel

class ConnectedDevicesCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NodeCardView(context, attrs, 0) {

    /**
     * This is read only when a row is tapped, so it must be set by then or an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var networkAccessIdUiToPresentationMapper: NetworkAccessIdToPresentationMapper

    /**
     * This is passed to the adapter in populateCard, so it must be set before that call.
     */
    lateinit var deviceIconResourceIdProvider: DeviceIconResourceIdProvider

    /**
     * Each lookup runs on first use, after init has inflated the layout, so findViewById can find
     * the children.
     */
    private val devicesRecyclerView by lazy { findViewById<RecyclerView>(R.id.connected_devices_recycler) }
    private val connectedDevicesChevron by lazy { findViewById<View>(R.id.connected_devices_chevron) }
    private val connectedDevicesToggleContainer by lazy { findViewById<View>(R.id.connected_devices_toggle_container) }
    private val viewAllContainer by lazy { findViewById<View>(R.id.view_all_container) }
    private val viewAllContainerDivider by lazy { findViewById<View>(R.id.connected_devices_divider) }
    private val connectedDevicesHeader by lazy { findViewById<TextView>(R.id.connected_devices_header) }
    /**
     * The adapter's lambda reads this property at click time, so reassigning it after populateCard
     * still takes effect.
     */
    var onProfileIconClicked: (String) -> Unit = {}

    init {
        inflate(context, R.layout.card_connected_devices, this)
    }

    fun populateCard(connectedDevicesCard: ConnectedDevicesCardUiModel, nodeName: String) {
        // Only the first three devices by name are listed on the card
        val devices = connectedDevicesCard.devices
            .sortedBy { device -> device.name }
            .take(3)
        val dividerColor = ContextCompat.getColor(context, R.color.tertiary)
        // getDrawable may return null, and in that case null is passed to the decoration.
        val dividerDrawable = ContextCompat.getDrawable(context, R.drawable.line_divider)?.apply {
            setColorFilter(dividerColor, PorterDuff.Mode.SRC_IN)
        }
        val dividerDecoration = DrawableDividerDecoration(dividerDrawable)
        // The guard keeps repeated populateCard calls from stacking dividers, so the first
        // decoration added is the one that stays.
        if (devicesRecyclerView.itemDecorationCount == 0) devicesRecyclerView.addItemDecoration(dividerDecoration)
        devicesRecyclerView.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically() = false
        }
        devicesRecyclerView.adapter = ConnectedDevicesRecyclerViewAdapter(devices, deviceIconResourceIdProvider).apply {
            onProfileImageClicked = { onProfileIconClicked(it) }
            itemClickListener = { item ->
                cardCommandListener?.showDialog(
                    DeviceDestination.DeviceDetailsPresentationDestination(
                        deviceMacAddress = item.macAddress,
                        networkAccessId = networkAccessIdUiToPresentationMapper.map(connectedDevicesCard.networkAccessId)
                    )
                )
            }
        }
        // The header counts all devices rather than the listed ones, so 5 devices gives a quantity
        // of 5 while only 3 rows show.
        connectedDevicesHeader.text = resources.getQuantityString(
            R.plurals.connected_devices_header_title,
            connectedDevicesCard.devices.size,
            connectedDevicesCard.devices.size
        )

        connectedDevicesChevron.setOnClickListener(::onToggleClicked)
        viewAllContainer.setOnClickListener(
            ViewAllClickListener(
                this,
                connectedDevicesCard.nodeId,
                nodeName,
                connectedDevicesCard.networkAccessId
            )
        )
        // With 5 devices, 5 > 3 makes the row visible, and with 3 devices, 3 > 3 is false, so the
        // row is gone.
        viewAllContainer.visibility =
            if (connectedDevicesCard.devices.size > devices.size) View.VISIBLE else View.GONE
        viewAllContainerDivider.visibility =
            if (connectedDevicesCard.devices.size > devices.size) View.VISIBLE else View.GONE
    }

    private fun onToggleClicked(view: View) {
        // Selected means collapsed, with the container hidden and the chevron at 0°, while
        // unselected shows the container and turns the chevron to 90° over 300 ms.
        view.isSelected = !view.isSelected
        connectedDevicesToggleContainer.visibility = if (view.isSelected) View.GONE else View.VISIBLE
        connectedDevicesChevron.animate().setDuration(300).rotation(if (view.isSelected) 0f else 90f).start()
    }
}
