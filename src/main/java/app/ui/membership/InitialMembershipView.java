/*
 * Declares one callback that receives an InitialMembershipSubscriptionFragment to show.
 */
package app.ui.membership;

import com.galdenix.residential.ui.membership.initialsubscription.InitialMembershipSubscriptionFragment;

public interface InitialMembershipView {
    void show(InitialMembershipSubscriptionFragment fragment);
}
