/*
 * Holds the title and button string resources for a password header. Shared New and Edit instances
 * use the home_password strings for adding and for updating.
 */
package app.password;

import com.plumewifi.plume.R;

public abstract class ZalnoRenHeaderState {
    public final int titleResId;
    public final int buttonResId;

    public ZalnoRenHeaderState(int titleResId, int buttonResId) {
        this.titleResId = titleResId;
        this.buttonResId = buttonResId;
    }

    /**
     * New and Edit share their button strings with InternetOnlyPasswordHeaderState; only the
     * titles differ.
     */
    public final static class New extends ZalnoRenHeaderState {
        public static final New INSTANCE = new New();

        public New() {
            super(R.string.home_password_new_title, R.string.home_password_add_button);
        }
    }

    public final static class Edit extends ZalnoRenHeaderState {
        public static final Edit INSTANCE = new Edit();

        public Edit() {
            super(R.string.home_password_edit_title, R.string.home_password_update_button);
        }
    }
}
