package addnodesmodel

/**
 * The request of DeterminePostAddNodesStateUseCase: AddNodesViewModel sends the add-pods screen's context in its
 * domain form.
 */
typealias AddNodesRequest = nodecontext.AddNodesContext
