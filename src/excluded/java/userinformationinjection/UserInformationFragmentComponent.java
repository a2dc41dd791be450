package userinformationinjection;

import com.galdenix.personalwellbeing.onboarding.ui.userinformation.PersonalWellbeingUserInformationFragment;

/**
 * Injection hook for the personal wellbeing user information fragment.
 */
public interface UserInformationFragmentComponent {
    void injectUserInformationFragment(PersonalWellbeingUserInformationFragment personalWellbeingUserInformationFragment);
}
