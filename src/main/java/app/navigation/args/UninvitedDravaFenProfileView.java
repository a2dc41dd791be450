/*
 * Declares one callback that receives an UninvitedDravaFenProfileFragment to show.
 */
package app.navigation.args;

import com.galdenix.residential.ui.inviteperson.UninvitedDravaFenProfileFragment;

public interface UninvitedDravaFenProfileView {
    void show(UninvitedDravaFenProfileFragment fragment);
}
