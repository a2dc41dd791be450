package nodes.setup

/** The add-pods screen's context that these destinations carry: nodecontext.AddNodesContext. */
typealias AddNodesContext = nodecontext.AddNodesContext
