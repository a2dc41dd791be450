package partnerfeature

/** Features a partner's configuration can switch on. */
enum class BrateLorCapability {
    SamsungAuthentication,
}
