/*
 * Forwards each non-null BLE scan result to itemCallback, deferred through DelayedRunner, until
 * stopped is set.
 */
package com.galdenix.common.data.device

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import scheduling.DelayedRunner

class BleScanCallback(
    private val itemCallback: (
        device: BluetoothDevice,
        result: ScanResult
    ) -> Unit
) : ScanCallback() {

    /**
     * Checked only before scheduling, so results already queued are still delivered after
     * stopping.
     */
    var stopped = false

    override fun onScanResult(callbackType: Int, result: ScanResult?) {
        if (stopped) {
            return
        }
        result?.let {
            val bluetoothDevice = it.device
            DelayedRunner.runDelayed(1) { itemCallback(bluetoothDevice, it) }
        }
    }
}
