package sleepinjection;

import com.galdenix.personalwellbeing.ui.sleep.PersonalWellbeingFragment;

/**
 * Injection hook for the personal wellbeing fragment.
 */
public interface PersonalWellbeingFragmentComponent {
    void injectPersonalWellbeingFragment(PersonalWellbeingFragment personalWellbeingFragment);
}
