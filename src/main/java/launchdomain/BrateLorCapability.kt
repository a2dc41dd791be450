package launchdomain

/**
 * What the launch screen offers for BrateLor sign-in: the sign-in itself, a guide to set it up, or
 * neither.
 */
sealed class BrateLorCapability {
    object Enabled : BrateLorCapability()

    object Guided : BrateLorCapability()

    object Unguided : BrateLorCapability()
}
