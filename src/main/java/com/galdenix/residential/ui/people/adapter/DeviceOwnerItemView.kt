/*
 * Renders one household or person row. The layout list_item_person_view is inflated into this view
 * in init, and child views are looked up lazily by id on first use. bindItem copies a
 * HouseholdPersonItem into the header, labels, timeout buttons and prompt, and into a horizontal
 * device list run by the externally supplied deviceListAdapter. The click listeners it installs
 * forward to the public callback properties: Household rows wire only the menu, while Person rows
 * also get id-based listeners through setupClickListeners.
 */
package com.galdenix.residential.ui.people.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import inflation.inflateView
import app.devices.ui.HouseholdPersonItem
import app.devices.ui.PauseState
import app.people.ui.InjectableLinearLayout
import app.ui.view2.gone
import app.ui.view2.invisible
import app.ui.view2.visible

class DeviceOwnerItemView(context: Context) : InjectableLinearLayout(context, null, 0) {

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Must be assigned before the first bindItem call, or accessing it throws. The same adapter
     * instance is reattached on every bind with its items replaced.
     */
    lateinit var deviceListAdapter: DeviceListAdapter

    /**
     * Each lookup runs on first access, which is after init has inflated the layout, and the
     * result is cached for the life of this view.
     */
    private val personItemHeader by lazy { findViewById<View>(R.id.person_item_header) }
    private val iconImage by lazy { findViewById<ImageView>(R.id.icon_image) }
    private val nameLabel by lazy { findViewById<TextView>(R.id.nameLabel) }
    private val typeLabel by lazy { findViewById<TextView>(R.id.typeLabel) }
    private val stateLabel by lazy { findViewById<TextView>(R.id.stateLabel) }
    private val timeoutButtonInactive by lazy { findViewById<View>(R.id.timeout_button_inactive) }
    private val timeoutButtonActive by lazy { findViewById<View>(R.id.timeout_button_active) }
    private val emptyContentView by lazy { findViewById<View>(R.id.person_empty_content) }
    private val emptyAtHomeDevicesContentView by lazy { findViewById<View>(R.id.empty_devices_for_owner_content) }
    private val assignDeviceButton by lazy { findViewById<TextView>(R.id.bt_assign_device) }
    private val personMenu by lazy { findViewById<ImageView>(R.id.person_menu) }
    private val deviceListView by lazy { findViewById<RecyclerView>(R.id.list) }
    private val miriViaPromptView by lazy { findViewById<View>(R.id.assign_primary_prompt) }
    private val miriViaTitle by lazy { findViewById<TextView>(R.id.assign_primary_title) }
    private val miriViaDescription by lazy { findViewById<TextView>(R.id.assign_primary_description) }
    private val cancelMiriViaButton by lazy { findViewById<View>(R.id.cancel_assign_primary_prompt) }
    private val personItemNameTypeView by lazy { findViewById<View>(R.id.person_item_name_type_layout) }
    private val noConnectedDevicesDescriptionView by lazy { findViewById<View>(R.id.no_connected_devices_label) }

    /**
     * The callbacks default to empty lambdas, so clicks before the host assigns them do nothing.
     */
    var onMiriViaClicked: (String) -> Unit = {}
    var onAssignDeviceClicked: (String) -> Unit = {}
    var onDismissMiriViaClicked: (String) -> Unit = {}
    var onPersonMenuClicked: (String) -> Unit = {}
    var onAtHomeMenuClicked: () -> Unit = {}
    var onDeviceClicked: (String) -> Unit = {}
    var onPersonClicked: (String) -> Unit = {}
    /**
     * The flag is true when the inactive button is clicked (shown in the Running state) and false
     * for the active button.
     */
    var onDeviceOwnerTimeoutListener: (DataContextNavigationArgument.DeviceOwner, Boolean) -> Unit = { _, _ -> }

    init {
        inflateView(R.layout.list_item_person_view, true)
    }

    /**
     * run makes the item the receiver, so name, type, devices and the bind helpers below resolve
     * against the item.
     */
    fun bindItem(item: HouseholdPersonItem) = item.run {
        bindIcon(iconImage)
        nameLabel.text = name
        // The type label shows only when the flag is set and the type is non-empty; for example,
        // flag true with type "" leaves it hidden.
        typeLabel.isVisible = isTypeLabelVisible
        if (isTypeLabelVisible) {
            typeLabel.text = type
            typeLabel.isVisible = type.isNotEmpty()
        }
        bindStateLabel(stateLabel)

        val viewForTimeoutClick = timeoutButtonActive
        val viewForTimeoutDisable = timeoutButtonInactive
        // Running shows only the inactive button, Stopped hides both, and Timeout or Idle shows
        // only the active one.
        when (timeoutStatus) {
            PauseState.Running -> {
                viewForTimeoutClick.gone()
                viewForTimeoutDisable.visible()
            }
            PauseState.Stopped -> {
                viewForTimeoutDisable.gone()
                viewForTimeoutClick.gone()
            }
            is PauseState.Timeout, PauseState.Idle -> {
                viewForTimeoutDisable.gone()
                viewForTimeoutClick.visible()
            }
        }
        bindMiriViaPrompt(miriViaPromptView, miriViaTitle, miriViaDescription)
        val list = devices
        deviceListView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        deviceListAdapter.setItems(list)
        // The wrapper looks up onDeviceClicked when a device is clicked, so a callback reassigned
        // after binding still takes effect.
        deviceListAdapter.onDeviceClicked = { deviceId -> onDeviceClicked(deviceId) }
        deviceListView.adapter = deviceListAdapter

        // This must run before the Person branch, which reads the visibility of emptyContentView
        // that the item sets here.
        bindEmptyContentViews(emptyAtHomeDevicesContentView, emptyContentView)

        if (this is HouseholdPersonItem.Household) {
            noConnectedDevicesDescriptionView.invisible()
            personMenu.setOnClickListener { onAtHomeMenuClicked() }
        } else if (this is HouseholdPersonItem.Person) {
            // For a person whose empty content is shown and whose connected count equals
            // INITIAL_INDEX (0), the no-connected-devices label replaces that empty content.
            if (emptyContentView.isVisible && totalConnectedDevicesCount == INITIAL_INDEX) {
                noConnectedDevicesDescriptionView.visible()
                emptyContentView.invisible()
            } else {
                noConnectedDevicesDescriptionView.invisible()
            }
            setupClickListeners()
        }

        // Both listeners are reassigned on each bind, so they capture the current item's
        // deviceOwner.
        viewForTimeoutDisable.setOnClickListener {
            onDeviceOwnerTimeoutListener(deviceOwner, true)
        }
        viewForTimeoutClick.setOnClickListener {
            onDeviceOwnerTimeoutListener(deviceOwner, false)
        }
    }

    /**
     * This is declared on Person so that id is the person's id, and it is called only from the
     * Person branch of bindItem.
     */
    private fun HouseholdPersonItem.Person.setupClickListeners() {
        assignDeviceButton.setOnClickListener { onAssignDeviceClicked(id) }
        miriViaPromptView.setOnClickListener { onMiriViaClicked(id) }
        cancelMiriViaButton.setOnClickListener { onDismissMiriViaClicked(id) }
        // Header, name area and the primary-device prompt all pass the person's id.
        personMenu.setOnClickListener { onPersonMenuClicked(id) }
        personItemNameTypeView.setOnClickListener { onPersonClicked(id) }
        personItemHeader.setOnClickListener { onPersonClicked(id) }
    }
}
