package wifi.brabetec.data

/** Request to switch the secure network's private mode on or off. */
data class BrabeTecApiRequest(val privateMode: Boolean)
