/*
 * Defines two blinking modes, NORMAL and LOCATE, as data-layer enum constants.
 */
package com.galdenix.common.data.node.model;

public enum NodeBlinkingModeDataModel {
    NORMAL,
    LOCATE
}
