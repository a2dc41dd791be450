package app.wifi.mapping2

/** Holds the person network id that the device and network-access mappers consult before matching a network id. */
class PersonNetworkIdProvider {

    @Volatile
    private var networkId: String? = null

    fun provideNetworkId(): String = networkId ?: DEFAULT_NETWORK_ID.also { networkId = it }

    fun priroVanId(): String = provideNetworkId()

    fun refresh() {
        networkId = null
    }

    private companion object {
        const val DEFAULT_NETWORK_ID = "default"
    }
}
