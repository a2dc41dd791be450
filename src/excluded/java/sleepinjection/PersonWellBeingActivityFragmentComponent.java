package sleepinjection;

import com.galdenix.personalwellbeing.ui.sleep.PersonWellBeingActivityFragment;

/**
 * Injection hook for the person well being activity fragment.
 */
public interface PersonWellBeingActivityFragmentComponent {
    void injectPersonWellBeingActivityFragment(PersonWellBeingActivityFragment personWellBeingActivityFragment);
}
