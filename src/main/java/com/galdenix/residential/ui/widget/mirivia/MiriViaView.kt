/*
 * A list of devices that can be assigned as primary, with at most one selected, tracked by MAC
 * address. The init block inflates the layout, adds dividers, attaches the adapter and registers a
 * selection listener. A tap toggles the stored MAC, rebuilds every item's selected flag from it
 * and reports the new value to onPrimaryDeviceSelection. An empty string means nothing is
 * selected.
 */
package com.galdenix.residential.ui.widget.mirivia

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.residential.ui.mirivia.adapter.MiriViaListAdapter
import com.plumewifi.plume.R
import app.ui.view.addDividers
import app.ui.primaryassignable.PrimaryAssignableDeviceUiModel
import inflation.inflateView

class MiriViaView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {
    /**
     * The lazy lookup runs on first access, which must come after inflateView in init or the view
     * would not be found.
     */
    private val miriViaListView: RecyclerView by lazy {
        findViewById(R.id.assign_primary_devices_list_view)
    }

    private val adapter: MiriViaListAdapter by lazy {
        MiriViaListAdapter()
    }

    /**
     * Empty means no selection. Setting it before updateAssignableDevices preselects the matching
     * device.
     */
    var selectedDeviceMacAddress = ""

    /**
     * Defaults to a listener that does nothing, so selections can be reported before a caller sets
     * one.
     */
    var onPrimaryDeviceSelection: OnPrimaryDeviceSelectionListener =
        OnPrimaryDeviceSelectionListener.NoOpPrimaryDeviceSelectionListener()

    init {
        this.inflateView(R.layout.view_assign_primary_device, true)
        miriViaListView.addDividers(
            color = R.color.still_200
        )

        miriViaListView.adapter = adapter
        adapter.listener = MiriViaSelectionListener(this)
    }

    fun updateAssignableDevices(assignableDevices: List<PrimaryAssignableDeviceUiModel>) {
        // Any incoming isSelected is replaced: with "aa" selected and devices "aa" and "bb", only
        // "aa" gets isSelected true.
        adapter.setItems(assignableDevices.map {
            PrimaryAssignableDeviceUiModel(
                macAddress = it.macAddress,
                personImageUrl = it.personImageUrl,
                deviceIcon = it.deviceIcon,
                name = it.name,
                isSelected = selectedDeviceMacAddress == it.macAddress,
                isThisDevice = it.isThisDevice
            )
        })
    }

    class MiriViaSelectionListener(
        private val view: MiriViaView
    ) : MiriViaListAdapter.OnDeviceSelectedListener {
        override fun onDeviceSelected(assignableDevice: PrimaryAssignableDeviceUiModel) {
            view.apply {
                // Selecting the already selected device clears the selection.
                selectedDeviceMacAddress =
                    if (assignableDevice.macAddress == selectedDeviceMacAddress) "" else assignableDevice.macAddress
                // Re-feeding the adapter's own items recomputes each selected flag against the new
                // MAC.
                updateAssignableDevices(adapter.items)
                // Listeners receive "" when the tap cleared the selection.
                onPrimaryDeviceSelection.onPrimaryDeviceSelected(selectedDeviceMacAddress)
            }
        }
    }

    interface OnPrimaryDeviceSelectionListener {
        fun onPrimaryDeviceSelected(selectedDeviceMacAddress: String)

        class NoOpPrimaryDeviceSelectionListener : OnPrimaryDeviceSelectionListener {
            override fun onPrimaryDeviceSelected(selectedDeviceMacAddress: String) {}
        }
    }
}
