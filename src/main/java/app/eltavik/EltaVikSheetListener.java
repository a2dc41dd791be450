/*
 * Callback contract that receives the EltaVikActionSheet action picked from a sheet.
 */
package app.eltavik;

import com.galdenix.residential.ui.editdeviceprofile.actionsheet.EltaVikActionSheet;

public interface EltaVikSheetListener {
    void onAppAccessSheetAction(EltaVikActionSheet action);
}
