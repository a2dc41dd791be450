package quarantine

/**
 * How long a device is let out of quarantine: for a while (Timed) or for good (Indefinite).
 */
sealed class PauseDuration {
    object Timed : PauseDuration()
    object Indefinite : PauseDuration()
}
