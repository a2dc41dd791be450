package bluetooth

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Hands on the Bluetooth adapter's new state from its state-changed broadcast (SeldaFenFragment registers
 * it while started and reacts to STATE_TURNING_OFF).
 */
class BluetoothStateChangeReceiver(
    private val onStateChanged: (Int) -> Unit
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
            onStateChanged(intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR))
        }
    }
}
