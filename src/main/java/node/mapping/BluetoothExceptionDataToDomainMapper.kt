/*
 * Converts a Bluetooth data-layer exception into the domain exception, passing its error code and
 * device name through as they are.
 */
package node.mapping

import mapper.DomainMapper
import com.galdenix.common.data.contract.exception.BluetoothDataException
import com.galdenix.onboarding.domain.exception.BluetoothDomainException

class BluetoothExceptionDataToDomainMapper constructor() :
    DomainMapper<BluetoothDataException, BluetoothDomainException>() {
    override fun map(input: BluetoothDataException): BluetoothDomainException {
        return BluetoothDomainException(
            errorCode = input.errorCode,
            deviceName = input.deviceName
        )
    }
}
