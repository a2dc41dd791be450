/*
 * Declares four keys for a person update request; reordering changes their ordinals.
 */
package com.galdenix.wifi.domain.person.usecase;

public enum UpdatePersonRequestKey {
    ID,
    PROFILE_IMAGE,
    NAME,
    EMAIL
}
