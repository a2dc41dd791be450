package placement

/** PlacementTipFragmentsProvider's name for the tip pages ConnectionStatusMapper gives. */
typealias PlacementTip = status.ConnectionStatus
