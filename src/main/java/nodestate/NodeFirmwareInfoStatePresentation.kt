package nodestate

/**
 * The firmware update of one pod as the update screen lists it.
 */
sealed class NodeFirmwareInfoStatePresentation {
    /** No update running on the pod yet. */
    object Waiting : NodeFirmwareInfoStatePresentation()

    object Downloading : NodeFirmwareInfoStatePresentation()

    /** Installing the firmware, including the reboot that ends it. */
    object Updating : NodeFirmwareInfoStatePresentation()

    /** The pod runs the new firmware, or needed no update. */
    object Success : NodeFirmwareInfoStatePresentation()

    object Failed : NodeFirmwareInfoStatePresentation()
}
