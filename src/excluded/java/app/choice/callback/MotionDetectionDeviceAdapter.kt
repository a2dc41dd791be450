/*
 * Keeps the device rows of the motion-detection list and passes label, value and view-state
 * callbacks straight to the listener given at construction. Checkbox changes are instead applied
 * to its own list of devices.
 */
package app.choice.callback

import android.view.View
import th1.EthernetLanSetting
import th1.ListRowAdapter

class MotionDetectionDeviceAdapter(
    private val listener: ViewCallbacks
) : ListRowAdapter<EthernetLanSetting>(), StateCallback, ViewCallbacks {

    private val devices = ArrayList<MotionDetectionDeviceItem>()

    /**
     * This is the same list object as devices, not a copy, so changes made through it reach this
     * adapter.
     */
    val items = devices

    override fun onLabelChanged(macAddress: String) {
        listener.onLabelChanged(macAddress)
    }

    override fun onValuesChanged(roomId: String, roomName: String) {
        listener.onValuesChanged(roomId, roomName)
    }

    override fun onViewStateChanged(isViewVisible: Boolean, headerView: View, pageIndex: Int) {
        listener.onViewStateChanged(isViewVisible, headerView, pageIndex)
    }

    override fun onStateChanged(macAddress: String, isChecked: Boolean) {
        devices.forEachIndexed { index, model ->
            if (model.macAddress == macAddress) {
                // The item's properties are read-only, so a new item is built, and its isChecked
                // starts from isMotionDetectionEnabled, which is the new state here. Every row
                // with a matching MAC is replaced.
                val updatedItem = MotionDetectionDeviceItem(
                    macAddress = model.macAddress,
                    deviceIconResourceId = model.deviceIconResourceId,
                    deviceName = model.deviceName,
                    isStationary = model.isStationary,
                    roomAssignmentState = model.roomAssignmentState,
                    personAssignmentState = model.personAssignmentState,
                    isMotionDetectionEnabled = isChecked
                )
                devices[index] = updatedItem
            }
        }
    }
}
