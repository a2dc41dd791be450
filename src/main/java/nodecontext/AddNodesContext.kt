package nodecontext

/**
 * Why pods are being added (the add-nodes mappers and destinations): during onboarding, to add a cellular pod, or
 * any pod to a running home.
 */
sealed class AddNodesContext {
    object Onboarding : AddNodesContext()
    object CellularNode : AddNodesContext()
    object AnyNode : AddNodesContext()
}
