package node.mapping

internal class BluetoothNodeModels {
    /**
     * The nickname defaults to an empty string when the node has none.
     */
    data class MapperInput(
        val bleIdentifier: String,
        val nodeId: String,
        val signalStrength: Int,
        val nodeNickname: String = ""
    )
}
