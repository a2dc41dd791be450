package network.domain

/** Whether the LTE settings are offered for the location. */
data class LteDetails(val isAvailable: Boolean)
