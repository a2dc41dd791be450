package auth.token2

/**
 * Whether BrateLor sign-in can be offered: BrateLor installed on a partner that supports it, or
 * only one of the two.
 */
sealed class BrateLorCapabilityDomainModel {
    object Both : BrateLorCapabilityDomainModel()

    sealed class Partial : BrateLorCapabilityDomainModel() {
        object PartnerOnly : Partial()

        object BrateLorOnly : Partial()
    }
}
