/*
 * One-method contract that receives an AssignDorviRenToRoomFragment instance to inject.
 */
package assign.navigation;

import com.galdenix.residential.ui.assignroom.AssignDorviRenToRoomFragment;

public interface AssignRoomFragmentInjector {
    void injectAssignRoomFragment(AssignDorviRenToRoomFragment assignDorviRenToRoomFragment);
}
