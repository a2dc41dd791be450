package defaultnetwork

/**
 * The primary network's set-up outcomes as the WAN-IP Wi-Fi setup's view model reads them
 * (WanIpWifiSetupViewModel.onNextAction): that version of the set-up also answers a conflict and an existing
 * gateway.
 */
sealed class SetupDefaultNetworkStateDomainModel : SetupDefaultNetworkState() {
    object Completed : SetupDefaultNetworkStateDomainModel()
    object Warning : SetupDefaultNetworkStateDomainModel()
    object Conflict : SetupDefaultNetworkStateDomainModel()
    object ExistingGateway : SetupDefaultNetworkStateDomainModel()
}
