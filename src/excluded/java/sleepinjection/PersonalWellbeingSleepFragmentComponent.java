package sleepinjection;

import com.galdenix.personalwellbeing.ui.sleep.PersonalWellbeingSleepFragment;

/**
 * Injection hook for the personal wellbeing sleep fragment.
 */
public interface PersonalWellbeingSleepFragmentComponent {
    void injectPersonalWellbeingSleepFragment(PersonalWellbeingSleepFragment personalWellbeingSleepFragment);
}
