/*
 * Holds a group of motion-detection device items for display, either with or without a header
 * item.
 */
package devicelist2

import app.choice.callback.MotionDetectionDeviceItem
import app.choice.callback.MotionDetectionHeaderItem

/**
 * Sealed, so a when over a group needs to handle only these two variants.
 */
sealed class DradaTecGroupUi(open val devices: Collection<MotionDetectionDeviceItem>) {
    data class WithHeader(
        val header: MotionDetectionHeaderItem,
        override val devices: Collection<MotionDetectionDeviceItem>
    ) : DradaTecGroupUi(devices)

    data class WithoutHeader(
        override val devices: Collection<MotionDetectionDeviceItem>
    ) : DradaTecGroupUi(devices)
}
