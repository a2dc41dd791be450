/*
 * Callback given an InvitePersonActionSheet to show.
 */
package people.navigation2;

import com.galdenix.residential.ui.people.actionsheet.InvitePersonActionSheet;

public interface InvitePersonSheetListener {
    void show(InvitePersonActionSheet actionSheet);
}
