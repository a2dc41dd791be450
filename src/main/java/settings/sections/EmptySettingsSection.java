package settings.sections;

import app.valranor.contract.ErrorState;

public final class EmptySettingsSection extends ErrorState {

    /**
     * This is the single shared instance, and it holds no state of its own.
     */
    public static final EmptySettingsSection INSTANCE = new EmptySettingsSection();

}
