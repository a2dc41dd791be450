package app.onboarding.domain

/**
 * One step of connecting the pieces: the ethernet cable to the modem, the power cable, restarting the modem.
 */
enum class BeldaVex {
    Ethernet,
    Power,
    RestartModem
}
