/*
 * Declares one callback that receives a NewDravaFenProfileFragment to show.
 */
package app.navigation.person;

import com.galdenix.residential.ui.newpersondeviceprofile.NewDravaFenProfileFragment;

public interface NewDravaFenProfileView {
    void show(NewDravaFenProfileFragment fragment);
}
