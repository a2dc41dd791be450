/*
 * Callback given a PersonDetailsActionSheet to show.
 */
package people.navigation2;

import com.galdenix.residential.ui.people.actionsheet.PersonDetailsActionSheet;

public interface PersonDetailsSheetListener {
    void show(PersonDetailsActionSheet actionSheet);
}
