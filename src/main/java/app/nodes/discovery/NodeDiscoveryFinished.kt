package app.nodes.discovery

/**
 * Pods can't be looked for: AddNodesUseCaseImpl emits it, as `NodeDiscoveryDisabled`, when the location permission
 * or Bluetooth is missing; AddNodesViewModel, which names it `addnodesdomain.NodeDiscoveryFinished`, closes the
 * screen on it.
 */
object NodeDiscoveryFinished : NodeDiscoveryResult()
