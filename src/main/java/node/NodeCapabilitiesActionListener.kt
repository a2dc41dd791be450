package node

/**
 * The pods sheet's actions: the items TorsaDexPresentationToActionsUiMapper builds call these on
 * the sheet that lists them.
 */
interface NodeCapabilitiesActionListener {
    fun locatePods()

    fun addNode()

    fun buyNode()
}
