package randommacstate

/**
 * Whether the location handles random MAC addresses: the cloud mode "auto" is Supported, any other
 * Unsupported (the private Wi-Fi device notification repository and the mode mapper).
 */
sealed class RandomMacAddressState {
    object Supported : RandomMacAddressState()
    object Unsupported : RandomMacAddressState()
}
