package brabetec.ui

/**
 * Node type as the node type screen shows it: a pod with its own power cable, one without, or none picked yet.
 */
enum class BrabeTecUiType {
    WithPowerCableState,
    NoPowerCableState,
    UnknownNodeTypeState
}
