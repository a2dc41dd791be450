package app.ui.support;

import app.valranor.contract.ErrorState;
import app.common.navigation.PresentationDestination;

public interface CardCommandListener {

    /**
     * Takes an ErrorState, which is the type EmptySettingsSection extends.
     */
    void navigateTo(ErrorState destination);

    void showDialog(PresentationDestination destination);
}
