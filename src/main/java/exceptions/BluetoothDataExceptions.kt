package exceptions

import com.galdenix.common.data.contract.exception.BluetoothDataException

/**
 * The Bluetooth layer's failures by name, with the codes the onboarding reads: 100 a generic failure, 104 an
 * already connected pod (the write's Cancelled state).
 */
object BluetoothDataExceptions {
    val genericError = BluetoothDataException(100)
    val AlreadyConnected = BluetoothDataException(104)
    val BondingInformationPresentOnPhone = BluetoothDataException(105)
    val BondingSuccessButReadIsBroken = BluetoothDataException(106)
}
