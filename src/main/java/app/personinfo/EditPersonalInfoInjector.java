/*
 * Declares one inject method that receives an EditPersonalInfoFragment instance.
 */
package app.personinfo;

import com.galdenix.residential.ui.personalinfo.EditPersonalInfoFragment;

public interface EditPersonalInfoInjector {
    void inject(EditPersonalInfoFragment editPersonalInfoFragment);
}
