/*
 * On a checkbox click, copies the box state into the row item, reports it by MAC address to the
 * owning adapter when that adapter is a StateCallback, and re-dims the row.
 */
package app.choice.callback

import android.view.View
import android.widget.CheckBox
import th1.EthernetLanSetting

class DeviceCheckBoxClickListener(
    val model: MotionDetectionDeviceItem,
    val checkBox: CheckBox,
    val viewHolder: EthernetLanSetting
) : View.OnClickListener {
    override fun onClick(clickedView: View?) {
        model.isChecked = checkBox.isChecked
        val stateCallback = viewHolder.bindingAdapter as? StateCallback
        stateCallback?.onStateChanged(model.macAddress, checkBox.isChecked)
        model.applyCheckedAlpha(viewHolder)
    }
}
