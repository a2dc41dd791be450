/*
 * Turns an AddNodesStatus plus an add-nodes context into the post-add-nodes state for that status.
 * Most statuses give a PostStep value carrying the context converted by the injected
 * AddNodesContextDomainToPresentationMapper, with the result cast to AddNodesContext. Step F
 * carries no context, and step D gives the home destination instead of a state.
 */
package app.addnodes.mapping

import nodecontext.AddNodesContext
import app.addnodes.poststate.PostStepA
import app.addnodes.poststate.PostStepB
import app.addnodes.poststate.PostStepE
import app.addnodes.poststate.PostStepF
import app.addnodes.poststate.PostStepG
import app.addnodes.poststate.PostStepH
import app.addnodes.poststate.PostStepJ
import app.addnodes.poststate.PostStepWaitingForLte
import app.common.navigation.NavigationDestination
import app.mapping4.PresentationMapper
import nodecontext.AddNodesContext as AddNodesDomainContext
import app.nodes.discovery.AddNodesStatus

class PostAddNodesStatePresentationMapper(private val addNodesContextDomainToPresentationMapper: AddNodesContextDomainToPresentationMapper) :
    PresentationMapper<Any, Any>() {

    /**
     * addNodesContext supplies the context for every state that carries one except
     * WaitingForLteConfiguration, which uses its own.
     */
    data class MapperInput(
        val postAddNodesState: AddNodesStatus,
        val addNodesContext: AddNodesDomainContext,
    )

    override fun map(input: Any): Any {
        val input = input as MapperInput
        val addNodesDomainContext = input.addNodesContext
        /**
         * currentState is bound here so that the WaitingForLteConfiguration branch can read the
         * smart-cast status's own context.
         */
        return when (val currentState = input.postAddNodesState) {
            is AddNodesStatus.WaitingForLteConfiguration -> PostStepWaitingForLte(
                addNodesContextDomainToPresentationMapper.toPresentation(
                    currentState.addNodesContext
                ) as AddNodesContext
            )
            // Unlike PostAddNodesNavigationMapper, which throws for status A, this mapper accepts
            // it and returns PostStepA with the input context.
            AddNodesStatus.IdleStepA -> {
                PostStepA(
                    addNodesContextDomainToPresentationMapper.toPresentation(
                        addNodesDomainContext
                    ) as AddNodesContext
                )
            }
            is AddNodesStatus.IdleStepC -> {
                // IdleStepC has no post state, so any value of it fails with
                // IllegalArgumentException.
                throw IllegalArgumentException("Invalid navigation attempt")
            }
            AddNodesStatus.IdleStepG -> {
                PostStepG(
                    addNodesContextDomainToPresentationMapper.toPresentation(
                        addNodesDomainContext
                    ) as AddNodesContext
                )
            }
            AddNodesStatus.IdleStepE -> {
                PostStepE(
                    addNodesContextDomainToPresentationMapper.toPresentation(
                        addNodesDomainContext
                    ) as AddNodesContext
                )
            }
            AddNodesStatus.IdleStepF -> {
                PostStepF
            }
            AddNodesStatus.IdleStepB -> {
                PostStepB(
                    addNodesContextDomainToPresentationMapper.toPresentation(
                        addNodesDomainContext
                    ) as AddNodesContext
                )
            }
            AddNodesStatus.IdleStepH -> {
                PostStepH(
                    addNodesContextDomainToPresentationMapper.toPresentation(
                        addNodesDomainContext
                    ) as AddNodesContext
                )
            }
            // Status D returns a navigation destination rather than a PostStep state, so callers
            // of this Any-typed mapper must handle both kinds of result.
            AddNodesStatus.IdleStepD -> {
                NavigationDestination.HomeDestination
            }
            AddNodesStatus.IdleStepJ -> {
                PostStepJ(
                    addNodesContextDomainToPresentationMapper.toPresentation(
                        addNodesDomainContext
                    ) as AddNodesContext
                )
            }
        }
    }


}
