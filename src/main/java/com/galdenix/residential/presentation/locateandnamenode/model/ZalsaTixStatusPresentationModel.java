/*
 * Lists four node-search statuses, from searching to none remaining.
 */
package com.galdenix.residential.presentation.locateandnamenode.model;

public enum ZalsaTixStatusPresentationModel {
    LookingForNodes,
    LookingForRemainingNodes,
    NearbyNodeFound,
    NoRemainingNodes
}
