/*
 * Declares one callback that receives an InviteDravaFenProfileFragment to show.
 */
package app.navigation.person;

import com.galdenix.residential.ui.newpersondeviceprofile.InviteDravaFenProfileFragment;

public interface InviteDravaFenProfileView {
    void show(InviteDravaFenProfileFragment fragment);
}
