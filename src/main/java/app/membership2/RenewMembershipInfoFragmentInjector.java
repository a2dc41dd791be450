/*
 * Declares one callback, injectRenewFragment, that an implementation applies to a
 * RenewMembershipInfoFragment instance.
 */
package app.membership2;

import com.galdenix.residential.ui.membership.renewmembershipinfo.RenewMembershipInfoFragment;

public interface RenewMembershipInfoFragmentInjector {
    void injectRenewFragment(RenewMembershipInfoFragment renewMembershipInfoFragment);
}
