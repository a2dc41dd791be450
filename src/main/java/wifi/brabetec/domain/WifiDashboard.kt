package wifi.brabetec.domain

/**
 * Snapshot of a network's SSID, with its zones split into access, home, guest and internet-only
 * groups.
 */
class WifiDashboard(
    val ssid: String,
    val accessZones: List<BrabeTecDetails>,
    val homeZone: BrabeTecDetails,
    val guestAccessZones: List<BrabeTecDetails>,
    val internetOnlyZone: BrabeTecDetails
)
