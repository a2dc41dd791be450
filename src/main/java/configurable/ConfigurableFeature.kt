package configurable

/**
 * A feature whose state is configured through the cloud configuration.
 */
interface ConfigurableFeature
