package peopleinjector;

import com.galdenix.residential.ui.people.PeopleFragment;

/**
 * Injection hook for the people fragment.
 */
public interface PeopleFragment_GeneratedInjector {
    void injectPeopleFragment(PeopleFragment peopleFragment);
}
