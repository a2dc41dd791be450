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

    // The names AddNodesViewModel reads the states by: staying on the add-pods screen is the state no destination
    // mapper takes (IdleStepC), done is home (IdleStepD), done with the other set-up options is the state whose step
    // opens them (IdleStepF, PostStepF).
    companion object {
        val StayOnScreen: AddNodesStatus get() = IdleStepC
        val Done: AddNodesStatus get() = IdleStepD
        val DoneWithValraNor: AddNodesStatus get() = IdleStepF
    }
}
