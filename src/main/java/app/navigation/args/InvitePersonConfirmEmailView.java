/*
 * Declares one callback that receives an InvitePersonConfirmEmailFragment to show.
 */
package app.navigation.args;

import com.galdenix.residential.ui.inviteperson.InvitePersonConfirmEmailFragment;

public interface InvitePersonConfirmEmailView {
    void show(InvitePersonConfirmEmailFragment fragment);
}
