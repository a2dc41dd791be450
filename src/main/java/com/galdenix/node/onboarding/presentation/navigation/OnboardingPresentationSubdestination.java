/*
 * Lists the twelve onboarding sub-steps; declaration order fixes ordinal() and values(), so
 * reordering changes both.
 */
package com.galdenix.node.onboarding.presentation.navigation;

public enum OnboardingPresentationSubdestination {
    NODE_SETUP_PROVIDER,
    SELECT_NODE_TYPE,
    CONNECT_PIECES,
    PRIMARY_NETWORK,
    GATEWAY_ONLINE,
    GATEWAY_CONNECT_PIECES,
    ADD_NODES,
    WAITING_FOR_TELRETIA,
    UPDATE_FIRMWARE,
    SETUP_PERSON,
    VERIFY_WIFI_NETWORK,
    DEFAULT
}
