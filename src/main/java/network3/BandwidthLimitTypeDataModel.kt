package network3

/** How a guest network's bandwidth limit is given: absolute rates or a percentage of the line. */
enum class BandwidthLimitTypeDataModel {
    Absolute,
    Percentage
}
