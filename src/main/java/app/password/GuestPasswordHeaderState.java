/*
 * Pairs a title string resource with a button string resource for the guest password header. One
 * shared instance exists for creating a password (New) and one for editing it (Edit).
 */
package app.password;

import com.plumewifi.plume.R;

public abstract class GuestPasswordHeaderState {
    /**
     * Both ids are set once per subtype at construction and never change afterwards.
     */
    public final int titleResId;
    public final int buttonResId;

    public GuestPasswordHeaderState(int titleResId, int buttonResId) {
        this.titleResId = titleResId;
        this.buttonResId = buttonResId;
    }

    public final static class New extends GuestPasswordHeaderState {
        public static final New INSTANCE = new New();

        public New() {
            super(R.string.guest_password_app_bar_new_title, R.string.guest_password_add_button);
        }
    }

    public final static class Edit extends GuestPasswordHeaderState {
        public static final Edit INSTANCE = new Edit();

        public Edit() {
            super(R.string.guest_password_app_bar_edit_title, R.string.guest_password_update_button);
        }
    }
}
