/*
 * Pairs a title string resource with a button string resource for the internet-only password
 * header, with one shared instance each for New and Edit.
 */
package app.password;

import com.plumewifi.plume.R;

public abstract class InternetOnlyPasswordHeaderState {
    public final int titleResId;
    public final int buttonResId;

    public InternetOnlyPasswordHeaderState(int titleResId, int buttonResId) {
        this.titleResId = titleResId;
        this.buttonResId = buttonResId;
    }

    public final static class New extends InternetOnlyPasswordHeaderState {
        public static final New INSTANCE = new New();

        public New() {
            // Both subtypes reuse the home_password add and update button strings, so only their
            // titles are specific to this header.
            super(R.string.internet_only_password_new_title, R.string.home_password_add_button);
        }
    }

    public final static class Edit extends InternetOnlyPasswordHeaderState {
        public static final Edit INSTANCE = new Edit();

        public Edit() {
            super(R.string.internet_only_password_edit_title, R.string.home_password_update_button);
        }
    }
}
