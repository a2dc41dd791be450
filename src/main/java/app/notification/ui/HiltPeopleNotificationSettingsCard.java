/*
 * Card view base that fills its members from Hilt as soon as the superclass constructor returns.
 * Either constructor calls injectIfNeeded, which sets the injected flag and reads the component
 * through a lazily built ViewComponentManager. It casts that component to
 * PeopleNotificationSettingsCardInjector and passes itself, cast to
 * PeopleNotificationSettingsCardView. The view-state and dialog-command type parameters go
 * straight to BaseCardView.
 */
package app.notification.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.galdenix.common.ui.core.base.BaseCardView;
import com.galdenix.residential.ui.notification.widgets.PeopleNotificationSettingsCardView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;

public abstract class HiltPeopleNotificationSettingsCard<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseCardView<VIEW_STATE, DIALOG_COMMAND> implements GeneratedComponentManagerHolder {
    /**
     * Checked and set before injection, so injection happens at most once per instance.
     */
    public boolean injected;
    public ViewComponentManager viewComponentManager;

    @Override
    public final Object generatedComponent() {
        if (this.viewComponentManager == null) {
            this.viewComponentManager = new ViewComponentManager(this, false);
        }
        return this.viewComponentManager.generatedComponent();
    }

    /**
     * Only a PeopleNotificationSettingsCardView passes the cast; any other subclass throws
     * ClassCastException here.
     */
    public final void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((PeopleNotificationSettingsCardInjector) generatedComponent()).injectPeopleNotificationSettingsCardView((PeopleNotificationSettingsCardView) this);
        }
    }

    public HiltPeopleNotificationSettingsCard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        injectIfNeeded();
    }

    public HiltPeopleNotificationSettingsCard(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        injectIfNeeded();
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        if (this.viewComponentManager == null) {
            this.viewComponentManager = new ViewComponentManager(this, false);
        }
        return this.viewComponentManager;
    }
}
