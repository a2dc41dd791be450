package com.galdenix.onboarding.data.repository

import app.nodes.discovery.AddNodesStatus
import postadd.DeterminePostAddNodesStateRepository
import postaddmodel.PostAddNodesStateRequest

/**
 * The step after adding pods (written for the build; the first commit has no implementation): the membership start
 * (IdleStepB), which itself goes on to the step the pods and their firmware call for (chosen).
 */
class DeterminePostAddNodesStateDataRepository : DeterminePostAddNodesStateRepository {
    override suspend fun determinePostAddNodesState(request: PostAddNodesStateRequest): AddNodesStatus =
        when (request) {
            PostAddNodesStateRequest.Default -> AddNodesStatus.IdleStepB
        }
}
