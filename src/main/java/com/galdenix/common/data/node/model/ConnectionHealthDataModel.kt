/*
 * Connection health levels, EXCELLENT to POOR, plus CALCULATING, NOT_CONNECTED and UNKNOWN states.
 */
package com.galdenix.common.data.node.model

enum class ConnectionHealthDataModel {
    EXCELLENT,
    GOOD,
    FAIR,
    POOR,
    CALCULATING,
    NOT_CONNECTED,
    UNKNOWN
}
