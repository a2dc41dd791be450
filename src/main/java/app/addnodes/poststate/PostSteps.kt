package app.addnodes.poststate

import app.common.navigation.PresentationDestination

// The steps after adding pods under the names PostAddNodesStatePresentationMapper gives them: the add-pods
// destinations of nodes.setup, each carrying the screen's context, matched as the gateway-online screen's
// NavigateToStep* are (the membership start, the super pods' wait, the firmware update, the Wi-Fi check, the optional
// LTE gateway; the wait for the LTE configuration), and the cellular backup offer for IdleStepA.
typealias PostStepA = nodes.setup.CellularBackup
typealias PostStepB = nodes.setup.MembershipStarts
typealias PostStepE = nodes.setup.WaitingForTelreTia
typealias PostStepG = nodes.setup.FirmwareUpdate
typealias PostStepH = nodes.setup.VerifyWifiNetwork
typealias PostStepJ = nodes.setup.OptionalLteNodeGatewayTransition
typealias PostStepWaitingForLte = nodes.setup.WaitingForLteConfiguration

/**
 * IdleStepF's step, the one without a context: done, with the other set-up options; the add-pods screen's
 * mapper has no branch for it and hands it on to the global one.
 */
object PostStepF : PresentationDestination
