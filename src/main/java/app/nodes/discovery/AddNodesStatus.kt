package app.nodes.discovery

import nodecontext.AddNodesContext

sealed interface AddNodesStatus {
    object IdleStepA : AddNodesStatus

    object IdleStepB : AddNodesStatus

    object IdleStepC : AddNodesStatus

    object IdleStepD : AddNodesStatus

    object IdleStepE : AddNodesStatus

    object IdleStepF : AddNodesStatus

    object IdleStepG : AddNodesStatus

    object IdleStepH : AddNodesStatus

    /**
     * The only status that carries data: the add-nodes context needed to configure LTE.
     */
    data class WaitingForLteConfiguration(val addNodesContext: AddNodesContext) : AddNodesStatus

    object IdleStepJ : AddNodesStatus
}
