/*
 * Lets an implementing component inject dependencies into a given
 * PersonDetailsTorreNixSettingsFragment instance.
 */
package app.injection.persondetails;

import com.galdenix.residential.ui.persondetails.view.PersonDetailsTorreNixSettingsFragment;

public interface PersonDetailsTorreNixSettingsInjector {
    void inject(PersonDetailsTorreNixSettingsFragment fragment);
}
