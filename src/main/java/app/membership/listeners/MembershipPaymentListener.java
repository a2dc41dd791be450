/*
 * A callback interface whose single method receives an InitialMembershipPaymentDetailFragment.
 */
package app.membership.listeners;

import com.galdenix.residential.ui.membership.initialsubscription.membershipinfo.InitialMembershipPaymentDetailFragment;

public interface MembershipPaymentListener {
    void onPaymentDetailShown(InitialMembershipPaymentDetailFragment paymentDetailFragment);
}
