/*
 * Immutable view state for the MAC address editor, holding only whether saving is allowed. It
 * compares by value so that equal states can be detected.
 */
package app.settings.viewstate;

import app.valranor.contract.ViewState;

public final class MacAddressEditorViewState implements ViewState {
    public final boolean isSaveButtonEnabled;

    @Override
    public final String toString() {
        return "MacAddressEditorViewState(isSaveButtonEnabled=" + isSaveButtonEnabled + ')';
    }

    public MacAddressEditorViewState(boolean isSaveButtonEnabled) {
        this.isSaveButtonEnabled = isSaveButtonEnabled;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MacAddressEditorViewState)) {
            return false;
        }
        MacAddressEditorViewState other = (MacAddressEditorViewState) o;
        return isSaveButtonEnabled == other.isSaveButtonEnabled;
    }

    /**
     * Yields 1 for true and 0 for false, consistent with equals.
     */
    @Override
    public final int hashCode() {
        int result = this.isSaveButtonEnabled ? 1 : 0;
        return result != 0 ? 1 : result;
    }
}
