package app.di8;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

import app.state5.PartnerHomeLogoResourceProvider;
import com.galdenix.common.ui.widget.homelogo.PartnerHomeLogoView;
import widget.PartnerHomeLogoViewInjector;

/**
 * View component: one per Hilt view, below its activity's component.
 */
public final class ViewComponentImpl implements ViewComponent, GeneratedComponent, PartnerHomeLogoViewInjector {
  public final ResidentialComponent singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public final ActivityComponentImpl activityComponent;

  public final View view;

  public final ViewComponentImpl self = this;

  public ViewComponentImpl(ResidentialComponent singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent,
      View view) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    this.activityComponent = activityComponent;
    this.view = view;
  }

  /**
   * The partner logo of the collapsing app bar: its local logo resource. The remote logo loader has
   * no implementer among the app's libraries, so a remote logo is not loaded. (helper DI)
   */
  @Override
  public void injectPartnerHomeLogoView(PartnerHomeLogoView partnerHomeLogoView) {
    partnerHomeLogoView.partnerHomeLogoResourceProvider = new PartnerHomeLogoResourceProvider();
  }
}
