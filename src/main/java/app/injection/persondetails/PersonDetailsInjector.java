/*
 * Lets an implementing component inject dependencies into a given PersonDetailsFragment.
 */
package app.injection.persondetails;

import com.galdenix.residential.ui.persondetails.view.PersonDetailsFragment;

public interface PersonDetailsInjector {
    void inject(PersonDetailsFragment fragment);
}
