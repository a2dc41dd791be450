/*
 * Enumerates three contexts: onboarding, adding any node, or adding a cellular node.
 */
package com.galdenix.node.onboarding.ui.addnodes;

public enum AddNodesContextUiModel {
    ONBOARDING, ADD_ANY_NODE, ADD_CELLULAR_NODE
}
