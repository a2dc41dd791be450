/*
 * ConstraintLayout base that injects the view through Hilt as soon as it is constructed. Both
 * constructors call injectIfNeeded, which creates a ViewComponentManager on first need, casts its
 * generated component to AvatarSelectorViewInjector and passes this view in; the injected flag
 * keeps that to one run per instance.
 */
package ui.avatar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galdenix.common.ui.avatar.AvatarSelectorView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class AvatarSelectorHiltBase extends ConstraintLayout implements GeneratedComponentManagerHolder {
    public ViewComponentManager componentManager;
    /**
     * Set before injecting, so a second injectIfNeeded call returns without doing anything.
     */
    public boolean injected;

    @Override
    public final Object generatedComponent() {
        // Created on first use here or in the other two methods, then reused.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager;
    }

    public AvatarSelectorHiltBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectIfNeeded();
    }

    public AvatarSelectorHiltBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        injectIfNeeded();
    }

    /**
     * The cast to AvatarSelectorView means only a subclass of that type can be injected; any other
     * subclass throws ClassCastException.
     */
    public final void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            if (this.componentManager == null) {
                this.componentManager = new ViewComponentManager(this, false);
            }
            ((AvatarSelectorViewInjector) this.componentManager.generatedComponent()).injectAvatarSelectorView((AvatarSelectorView) this);
        }
    }
}
