package membershipstartinjection;

import com.galdenix.node.onboarding.ui.membershipstart.MembershipStartFragment;

/**
 * Injection hook for the membership start fragment.
 */
public interface MembershipStartFragment_GeneratedInjector {
    void injectMembershipStartFragment(MembershipStartFragment membershipStartFragment);
}
