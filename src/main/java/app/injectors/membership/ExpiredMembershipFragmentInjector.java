/*
 * Component interface whose inject method fills the dependencies of an ExpiredMembershipFragment.
 */
package app.injectors.membership;

import com.galdenix.residential.ui.membership.ExpiredMembershipFragment;

public interface ExpiredMembershipFragmentInjector {
    void inject(ExpiredMembershipFragment expiredMembershipFragment);
}
