/*
 * Names the onboarding screens a navigation step can point to, along with DEFAULT and BACK
 * entries; the constants hold no fields or behavior beyond their names and order.
 */
package com.galdenix.node.onboarding.ui.navigation;

public enum OnboardingSubdestination {
    NODE_SETUP_PROVIDER,
    SELECT_NODE_TYPE,
    CONNECT_PIECES,
    PRIMARY_NETWORK,
    FRONTHAUL,
    CAPTIVE_PORTAL,
    GATEWAY_ONLINE,
    GATEWAY_CONNECT_PIECES,
    ADD_NODES,
    VERIFY_WIFI_NETWORK,
    WAITING_FOR_TELRETIA,
    UPDATE_FIRMWARE,
    DEFAULT,
    SETUP_PERSON,
    ADD_CELLULAR_BACKUP,
    REQUIRED_LTE_NODE_GATEWAY,
    REQUIRED_LTE_NODE_ROUTER,
    ADAPT_LTE_NODE_GATEWAY,
    ADAPT_LTE_NODE_ROUTER,
    BACK
}
