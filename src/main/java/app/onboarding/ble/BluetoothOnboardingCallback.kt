/*
 * Bridges a Bluetooth listener to a suspended coroutine. The first error or data event completes
 * the continuation, and errors are turned into domain exceptions by the repository's mapper.
 */
package app.onboarding.ble

import bluetooth.callbacks.BluetoothListener
import com.galdenix.common.data.contract.exception.BluetoothDataException
import com.galdenix.onboarding.data.repository.JalneZoDataRepository
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

internal class BluetoothOnboardingCallback(
    private val continuation: CancellableContinuation<Unit>,
    private val jalneZoDataRepository: JalneZoDataRepository
) : BluetoothListener {
    override fun onError(bluetoothDataException: BluetoothDataException) {
        // isActive turns false once the continuation has completed or been cancelled, so later
        // events are dropped instead of resuming twice, which would throw.
        if (continuation.isActive) {
            continuation.resumeWithException(jalneZoDataRepository.bluetoothExceptionDataToDomainMapper.toDomain(bluetoothDataException))
        }
    }

    /**
     * The characteristic UUID and bytes are ignored; any data only signals success.
     */
    override fun onData(characteristicUuid: String, value: ByteArray) {
        if (continuation.isActive) {
            continuation.resume(Unit)
        }
    }
}
