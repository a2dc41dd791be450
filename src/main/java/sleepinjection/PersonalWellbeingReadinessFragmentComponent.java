package sleepinjection;

import com.galdenix.personalwellbeing.ui.sleep.PersonalWellbeingReadinessFragment;

/**
 * Injection hook for the personal wellbeing readiness fragment.
 */
public interface PersonalWellbeingReadinessFragmentComponent {
    void injectPersonalWellbeingReadinessFragment(PersonalWellbeingReadinessFragment personalWellbeingReadinessFragment);
}
