package app.wifi.model2

/**
 * How a bandwidth limit is expressed: an absolute rate or a percentage of the line.
 */
enum class BandwidthLimitType {
    Absolute,
    Percentage
}
