package nodes.setup

/** The add-pods screen's context that these destinations carry (written for the build): the build's one. */
typealias AddNodesContext = nodecontext.AddNodesContext
