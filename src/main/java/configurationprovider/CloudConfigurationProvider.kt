package configurationprovider

/**
 * Provides one value of the cloud configuration.
 */
interface CloudConfigurationProvider {
    fun get(): String
}
