/*
 * Connection health levels ordered EXCELLENT to POOR, plus CALCULATING, NOT_CONNECTED and UNKNOWN
 * states.
 */
package com.galdenix.wifi.data.node.model;

public enum ConnectionHealthDataModel {
    EXCELLENT,
    GOOD,
    FAIR,
    POOR,
    CALCULATING,
    NOT_CONNECTED,
    UNKNOWN
}
