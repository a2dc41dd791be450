package com.galdenix.wifi.data.lte.model;

/**
 * The exception that is resulted when multiple LTE Gateway nodes are detected.
 */
public final class UnsupportedMultiLteGatewayNodesDataException extends Exception {
    /**
     * A shared singleton, so it has no per-throw state and a stack trace captured only once.
     */
    public static final UnsupportedMultiLteGatewayNodesDataException INSTANCE = new UnsupportedMultiLteGatewayNodesDataException();

    /**
     * Private so that INSTANCE is the only instance.
     */
    private UnsupportedMultiLteGatewayNodesDataException() {
    }
}
