/*
 * Lists the three fields an update request can name: image, name, email.
 */
package com.galdenix.residential.presentation.editperson.model;

public enum UpdatePersonRequestPresentationKey {
    PROFILE_IMAGE,
    NAME,
    EMAIL
}
