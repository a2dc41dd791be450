package com.galdenix.node.onboarding.ui.seldafen

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowBluetoothGatt
import org.robolectric.shadows.ShadowBluetoothLeScanner
import java.io.File
import java.util.Timer
import java.util.UUID
import kotlin.concurrent.schedule

/**
 * TEST STAND-IN for the radio of a claimed pod near the phone (a device, not rebuilt in the app), played through
 * Robolectric's Bluetooth shadows while the app runs on Android's own Bluetooth API.
 *
 * The pod is the cloud stand-in's seeded pod [podId] (stubs/cloud/home.json): it advertises its node id and its
 * pairing token (the record's `blePairingToken`) in its beacon, under the onboarding service 0000fe71-…; when the app
 * connects over GATT it asks to pair by PIN, and bonds only if the PIN the app sets is the cloud's one for it (the
 * record's `/blePairingPin`); bonded, it offers its configuration characteristic e5e01504-… to be read and written.
 */
class PodRadio(val podId: String = "GW2304A1B2C3") {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val main = Handler(Looper.getMainLooper())
    private val record: JSONObject = seededPod(podId)
    private val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter

    /** The pairing token the pod advertises (its seeded `blePairingToken`). */
    val token: String = record.getString("blePairingToken")

    /** The PIN the pod accepts: the cloud's `blePairingPin` for this pod. */
    val pin: String = record.getJSONObject("/blePairingPin").getString("blePairingPin")

    /** The pod's radio as the phone sees it (its address is the seeded pod's MAC). */
    val device: BluetoothDevice = adapter.getRemoteDevice(record.getString("mac").uppercase())

    private var gatt: BluetoothGatt? = null

    /** The PIN the app set when the pod asked to pair; null until it asked. */
    var offeredPin: String? = null
        private set

    /** True once the pod bonded with the phone (the PIN was the cloud's). */
    var bonded = false
        private set

    /**
     * Switches the phone's Bluetooth on (with the app's Bluetooth permissions granted) and puts the pod in range: it
     * advertises every 250 ms until the app connects, so a scan for its service finds it whenever it runs.
     */
    fun advertise() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        shadowOf(adapter).setEnabled(true)
        shadowOf(device).setName("Pod $podId")
        shadowOf(device).setBondState(BluetoothDevice.BOND_NONE)
        shadowOf(device).setGattConnectionInterceptor { newGatt -> onConnected(newGatt) }
        val result = ScanResult(device, ScanRecord.parseFromBytes(advertisement()), -42, System.nanoTime())
        val scanner: ShadowBluetoothLeScanner = Shadow.extract(adapter.bluetoothLeScanner as BluetoothLeScanner)
        scanner.addScanResult(result)
        timer.schedule(0, 250) {
            main.post {
                if (gatt != null) return@post
                scanner.activeScans.filter { scan -> scan.scanFilters().any { it.matches(result) } }
                    .forEach { it.scanCallback()?.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result) }
            }
        }
    }

    private val timer = Timer("PodRadio", true)

    /** The last value the app wrote to the pod's configuration characteristic, as text; null if none. */
    fun received(): String? = gatt?.let { shadow(it).latestWrittenBytes?.decodeToString() }

    private fun shadow(gatt: BluetoothGatt): ShadowBluetoothGatt = Shadow.extract(gatt)

    /** A GATT connection from the app: the pod offers its service, reports the link up and asks to pair. */
    private fun onConnected(newGatt: BluetoothGatt) {
        gatt = newGatt
        timer.cancel()
        val characteristic = BluetoothGattCharacteristic(
            UUID.fromString(CHARACTERISTIC),
            BluetoothGattCharacteristic.PROPERTY_READ or BluetoothGattCharacteristic.PROPERTY_WRITE,
            BluetoothGattCharacteristic.PERMISSION_READ_ENCRYPTED or BluetoothGattCharacteristic.PERMISSION_WRITE_ENCRYPTED
        ).apply { value = "{}".encodeToByteArray() }
        val service = BluetoothGattService(UUID.fromString(SERVICE), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        service.addCharacteristic(characteristic)
        shadow(newGatt).addDiscoverableService(service)
        main.post {
            shadow(newGatt).notifyConnection(device.address)
            context.sendOrderedBroadcast(
                Intent(BluetoothDevice.ACTION_PAIRING_REQUEST)
                    .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                    .putExtra(BluetoothDevice.EXTRA_PAIRING_VARIANT, BluetoothDevice.PAIRING_VARIANT_PIN),
                null
            )
            main.post { answerPairing(0) }
        }
    }

    /** Bonds if the PIN the app set is the cloud's one, else refuses the bond (waiting a little for the app's answer). */
    private fun answerPairing(attempt: Int) {
        offeredPin = (Shadow.extract(device) as ShadowBluetoothDevice).pin?.decodeToString()
        if (offeredPin == null && attempt < 20) {
            main.post { answerPairing(attempt + 1) }
            return
        }
        bonded = offeredPin == pin
        val state = if (bonded) BluetoothDevice.BOND_BONDED else BluetoothDevice.BOND_NONE
        shadowOf(device).setBondState(state)
        context.sendBroadcast(
            Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, state)
                .putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_BONDING)
        )
    }

    /**
     * The pod's advertisement: flags, the onboarding service and its beacon (manufacturer data, 20 bytes): the
     * 4-byte configuration section (the token, its last byte's low bits the configurable type 6), then the node id.
     */
    private fun advertisement(): ByteArray {
        val configuration = token.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        configuration[3] = (configuration[3].toInt() or 0x06).toByte()
        val beacon = ByteArray(20)
        configuration.copyInto(beacon, 0)
        podId.encodeToByteArray().copyInto(beacon, 4)
        val manufacturer = byteArrayOf((beacon.size + 3).toByte(), 0xFF.toByte(), 0x3C, 0x0A) + beacon
        return byteArrayOf(0x02, 0x01, 0x06, 0x03, 0x03, 0x71, 0xFE.toByte()) + manufacturer
    }

    private companion object {
        const val SERVICE = "0000fe71-0000-1000-8000-00805f9b34fb"
        const val CHARACTERISTIC = "e5e01504-fe71-4a90-9898-376fa622de9c"

        /** The pod's record in the cloud stand-in's seed (the file beside its run folder). */
        fun seededPod(id: String): JSONObject {
            val hosts = File(System.getProperty("jdk.net.hosts.file")!!)
            val seed = JSONObject(hosts.parentFile!!.parentFile!!.resolveSibling("home.json").readText())
            return find(seed, id) ?: error("no pod $id with a pairing token in the cloud stand-in's seed")
        }

        fun find(node: Any?, id: String): JSONObject? = when (node) {
            is JSONObject ->
                if (node.optString("id") == id && node.has("blePairingToken")) node
                else node.keys().asSequence().firstNotNullOfOrNull { find(node.get(it), id) }
            is JSONArray -> (0 until node.length()).firstNotNullOfOrNull { find(node.get(it), id) }
            else -> null
        }
    }
}
