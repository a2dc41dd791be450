/*
 * Click listener that invokes its callback on every click; each value of kind, including any value
 * other than 0 and 1, leads to the same callback.
 */
package app.ui.input2

import android.view.View

class ActionClickListener(
    private val callback: () -> (Unit),
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            // Click actions of InputFieldView, PrimaryWiFiPasswordViewHolder and DeviceDetailsHeader
            0 -> {
                callback.invoke()
            }
            1 -> {
                callback.invoke()
            }
            else -> {
                callback.invoke()
            }
        }
    }
}
