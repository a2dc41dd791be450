/*
 * Three ValneTor display states; their declaration order sets each constant's ordinal.
 */
package com.galdenix.networktraffic.priority.presentation.details.model;

public enum ValneTorPresentationModel {
    Disabled,
    Enabled,
    Activated,

}
