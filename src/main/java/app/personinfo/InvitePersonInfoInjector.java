/*
 * Declares one inject method that receives an InvitePersonInfoFragment instance.
 */
package app.personinfo;

import com.galdenix.residential.ui.personalinfo.InvitePersonInfoFragment;

public interface InvitePersonInfoInjector {
    void inject(InvitePersonInfoFragment invitePersonInfoFragment);
}
