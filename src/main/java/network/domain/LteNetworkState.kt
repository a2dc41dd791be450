package network.domain

/**
 * State of the location's LTE backup as the cloud reports it; Purchasable is an Enabled backup
 * while node purchase is on, Default stands for a state the app does not know.
 */
sealed class LteNetworkState

object LteNetworkStateIdle : LteNetworkState()

object LteNetworkStatePending : LteNetworkState()

object LteNetworkStateRunning : LteNetworkState()

object LteNetworkStateEnabled : LteNetworkState()

object LteNetworkStatePurchasable : LteNetworkState()

object LteNetworkStateCompleted : LteNetworkState()

object LteNetworkStateFailed : LteNetworkState()

object LteNetworkStateCancelled : LteNetworkState()

object LteNetworkStateQuarantined : LteNetworkState()

object LteNetworkStateDefault : LteNetworkState()
