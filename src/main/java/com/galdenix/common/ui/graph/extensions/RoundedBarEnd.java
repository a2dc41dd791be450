package com.galdenix.common.ui.graph.extensions;

/**
 * Controls which ends of the bar should be rounded.
 */
public enum RoundedBarEnd {
    /**
     * Both ends are rounded.
     */
    BOTH,
    /**
     * Only the top is rounded.
     */
    TOP_ONLY,
    /**
     * Only the bottom is rounded.
     */
    BOTTOM_ONLY,
    /**
     * All ends are straight.
     */
    NONE
}
