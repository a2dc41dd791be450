/*
 * Declares one inject method that receives a PersonInfoFragment instance.
 */
package app.personinfo;

import com.galdenix.residential.ui.personalinfo.PersonInfoFragment;

public interface PersonInfoInjector {
    void inject(PersonInfoFragment personInfoFragment);
}
