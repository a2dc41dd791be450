package membershipinjection;

import com.galdenix.node.onboarding.ui.membership.PurchaseMembershipFragment;

/**
 * Injection hook for the purchase membership fragment.
 */
public interface PurchaseMembershipFragment_GeneratedInjector {
    void injectPurchaseMembershipFragment(PurchaseMembershipFragment purchaseMembershipFragment);
}
