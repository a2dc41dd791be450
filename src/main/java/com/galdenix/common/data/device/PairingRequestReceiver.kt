/*
 * Answers Bluetooth pairing requests with a fixed PIN when the request uses the PIN or passkey
 * variant, then reports the outcome through the callback. A request without a device extra, or
 * with any other variant, gets no callback.
 */
package com.galdenix.common.data.device

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import scheduling.runDelayed

@SuppressLint("MissingPermission")
internal class PairingRequestReceiver(
    private val bondPin: String,
    private val pairingProcessCallback: (aborted: Boolean, success: Boolean) -> Unit
) : BroadcastReceiver() {

    @Suppress("Deprecation")
    override fun onReceive(context: Context, intent: Intent) {
        val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
            ?: return
        // A missing variant becomes ERROR, is logged as UNKNOWN and gets no PIN.
        val variant = intent.getIntExtra(
            BluetoothDevice.EXTRA_PAIRING_VARIANT,
            BluetoothDevice.ERROR
        )
        Log.i("Bonding,", "variant: ${when (variant) {
            6 -> "PAIRING_VARIANT_OOB_CONSENT"
            5 -> "PAIRING_VARIANT_DISPLAY_PIN"
            4 -> "PAIRING_VARIANT_DISPLAY_PASSKEY"
            3 -> "PAIRING_VARIANT_CONSENT"
            2 -> "PAIRING_VARIANT_PASSKEY_CONFIRMATION"
            1 -> "PAIRING_VARIANT_PASSKEY"
            0 -> "PAIRING_VARIANT_PIN"
            else -> "UNKNOWN"
        }}")

        // 1 is the passkey variant, which has no public SDK constant
        if(variant == BluetoothDevice.PAIRING_VARIANT_PIN ||
            variant == 1) {
            Log.i("Bonding,", "setting pin")

            // The PIN string is encoded as UTF-8 bytes, so "1234" becomes four bytes.
            val success = device.setPin(bondPin.toByteArray())
            if(success) {
                // Aborting stops an ordered broadcast from reaching later receivers; when setPin
                // fails, the broadcast is left to continue.
                abortBroadcast()
            }
            runDelayed(1L) {
                // The aborted flag is always false here, and success carries the setPin result.
                pairingProcessCallback.invoke(false, success)
            }
        }
    }
}
