/*
 * Component interface whose inject method fills a RenewMembershipFragment's dependencies.
 */
package app.injectors.membership;

import com.galdenix.residential.ui.membership.RenewMembershipFragment;

public interface RenewMembershipFragmentInjector {
    void inject(RenewMembershipFragment renewMembershipFragment);
}
