/*
 * Keeps one shared default membership price model, with a zero amount and null fields, for code in
 * this package to reuse.
 */
package com.galdenix.residential.presentation.membership.initialsubscription.membershipinfo.model;

import com.galdenix.residential.presentation.membership.model.MembershipInAppSubscriptionPricePresentationModel;

public final class InitialMembershipPaymentDetailViewStateKt {

    static final MembershipInAppSubscriptionPricePresentationModel defaultMembership = new MembershipInAppSubscriptionPricePresentationModel(null, 0L, null, null, 15, null);

}
