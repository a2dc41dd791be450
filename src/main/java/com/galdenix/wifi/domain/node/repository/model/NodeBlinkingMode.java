/*
 * Declares two node blinking mode constants, NORMAL and LOCATE.
 */
package com.galdenix.wifi.domain.node.repository.model;

public enum NodeBlinkingMode {
    NORMAL,
    LOCATE
}
