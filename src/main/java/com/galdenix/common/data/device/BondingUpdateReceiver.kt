/*
 * Turns Bluetooth bond-state broadcasts into a yes-or-no callback: a bonded state reports true, a
 * state with no bond reports false, and the in-progress state or any other value is only logged.
 * Each report is handed to runDelayed rather than invoked directly in onReceive. Any throwable
 * raised while handling the intent is logged and does not escape the receiver.
 */
package com.galdenix.common.data.device

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import scheduling.runDelayed

@SuppressLint("MissingPermission", "LogWarningException")
internal class BondingUpdateReceiver(
    private val bondedCallback: (bonded: Boolean) -> Unit
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A null or different action fails the check below, so the receiver does nothing.
        val action = intent.action

        try {
            if (action == BluetoothDevice.ACTION_BOND_STATE_CHANGED) {
                // A missing extra yields ERROR, which reaches the else branch and is only logged.
                val state = intent.getIntExtra(
                    BluetoothDevice.EXTRA_BOND_STATE,
                    BluetoothDevice.ERROR
                )

                when (state) {
                    BluetoothDevice.BOND_BONDED -> {
                        Log.i("Ble info", "Bonded!!!")
                        runDelayed(1L) {
                            bondedCallback.invoke(true)
                        }
                    }
                    BluetoothDevice.BOND_BONDING -> {
                        Log.i("Ble info", "Bonding...")
                    }
                    BluetoothDevice.BOND_NONE -> {
                        Log.w("Ble waring", "Not Bonded")
                        runDelayed(1L) {
                            bondedCallback.invoke(false)
                        }
                    }
                    else -> {
                        Log.w("Ble warning", "Unknown state: $state")
                    }
                }

            }
        } catch (throwable: Throwable) {
            Log.e("Ble error", " callback failure", throwable)
        }
    }
}
