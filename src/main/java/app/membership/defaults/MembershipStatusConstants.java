/*
 * Provides one shared default location model built from two empty strings, zero, and the Valid
 * membership status singleton.
 */
package app.membership.defaults;

import com.galdenix.residential.presentation.membership.model.MembershipStatusPresentationModel;

import location.presentation.LocationPresentationModel;

public final class MembershipStatusConstants {
    public static final LocationPresentationModel defaultStatus = new LocationPresentationModel("", "", 0L, MembershipStatusPresentationModel.Valid.INSTANCE);
}
