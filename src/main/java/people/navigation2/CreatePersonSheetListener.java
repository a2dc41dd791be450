/*
 * Callback given a CreatePersonActionSheet to show.
 */
package people.navigation2;

import com.galdenix.residential.ui.people.actionsheet.CreatePersonActionSheet;

public interface CreatePersonSheetListener {
    void show(CreatePersonActionSheet actionSheet);
}
