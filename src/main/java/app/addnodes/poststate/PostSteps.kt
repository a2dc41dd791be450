package app.addnodes.poststate

import app.common.navigation.PresentationDestination

// The steps after adding pods under the names PostAddNodesStatePresentationMapper gives them (written for the build):
// the first commit's add-pods destinations of nodes.setup, each carrying the screen's context, matched as the
// gateway-online screen's NavigateToStep* are (the membership start, the super pods' wait, the firmware update, the
// Wi-Fi check, the optional LTE gateway; the wait for the LTE configuration), the one left, the cellular backup
// offer, for IdleStepA (chosen).
typealias PostStepA = nodes.setup.CellularBackup
typealias PostStepB = nodes.setup.MembershipStarts
typealias PostStepE = nodes.setup.WaitingForTelreTia
typealias PostStepG = nodes.setup.FirmwareUpdate
typealias PostStepH = nodes.setup.VerifyWifiNetwork
typealias PostStepJ = nodes.setup.OptionalLteNodeGatewayTransition
typealias PostStepWaitingForLte = nodes.setup.WaitingForLteConfiguration

/**
 * IdleStepF's step, the one without a context (written for the build; no file holds it): done, with the other
 * set-up options (chosen); the add-pods screen's mapper has no branch for it and hands it on to the global one.
 */
object PostStepF : PresentationDestination
