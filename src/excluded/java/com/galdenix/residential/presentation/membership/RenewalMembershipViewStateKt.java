/*
 * Holds one package-visible, static default price model, built a single time when this class is
 * first initialized.
 */
package com.galdenix.residential.presentation.membership;

import com.galdenix.residential.presentation.membership.model.MembershipInAppSubscriptionPricePresentationModel;

public final class RenewalMembershipViewStateKt {
  static final MembershipInAppSubscriptionPricePresentationModel defaultMembership = new MembershipInAppSubscriptionPricePresentationModel(null, 0L, null, null, 15, null);
}
