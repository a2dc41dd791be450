package app.di8;

import androidx.fragment.app.Fragment;

import app.launch3.BrateLorButtonsStateMapper;
import app.launch3.LaunchDestinationMapper;
import app.launch3.SsoPartnerExceptionMapper;
import app.launch3.SsoSignInResultMapper;
import app.state5.PartnerHomeLogoResourceProvider;

import com.galdenix.common.extensions.LottieAnimator;
import com.galdenix.residential.ui.launch.LaunchFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import cr.WebLauncher;

import javax.inject.Provider;

import net.oblafen.UriParser;

import onboarding.navigation.resolver.OnboardingSubdestinationMapper;

/**
 * Fragment component: one per fragment, below its activity's component; injects the fragment's
 * fields and shares the activity's view-model factory.
 */
public final class FragmentComponentImpl extends ResidentialInjector {
  public final ResidentialComponent singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public final ActivityComponentImpl activityComponent;

  public final Fragment fragment;

  public final FragmentComponentImpl self = this;

  public Provider<LottieAnimator> lottieAnimatorProvider;

  public Provider<SsoPartnerExceptionMapper> ssoPartnerExceptionMapperProvider;

  public FragmentComponentImpl(ResidentialComponent singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent,
      Fragment fragment) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    this.activityComponent = activityComponent;
    this.fragment = fragment;
    this.lottieAnimatorProvider = ViewProviderFactory.provide(singletonComponent, activityComponent, self, 0);
    this.ssoPartnerExceptionMapperProvider = ViewProviderFactory.provide(singletonComponent, activityComponent, self, 1);
  }

  /**
   * Fragments use the activity's factory, so a view model keyed for the activity is created the
   * same way in its fragments.
   */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return activityComponent.getHiltInternalFactoryFactory();
  }

  @Override
  public void inject(LaunchFragment launchFragment) {
    launchFragment.webLauncher = new WebLauncher(activityComponent.activity);
    launchFragment.destinationMapper = new LaunchDestinationMapper(
        singletonComponent.resourcesProvider.get(),
        ActivityComponentImpl.provideGlobalDestinationMapper(activityComponent),
        activityComponent.uriParserProvider.get(),
        new OnboardingSubdestinationMapper(),
        ResidentialComponent.provideNavigationDeeplinkBuilder(singletonComponent));
    launchFragment.presentationToUiExceptionMapper = ssoPartnerExceptionMapperProvider.get();
    launchFragment.brateLorSetupPresentationToLaunchButtonConfigUiMapper = new BrateLorButtonsStateMapper();
    launchFragment.ssoSignInErrorUiToPresentationMapper = new SsoSignInResultMapper();
    launchFragment.traceLogger = singletonComponent.traceLoggerProvider.get();
    launchFragment.appLaunchDebugLogRecorder = singletonComponent.logRecorderProvider.get();
    launchFragment.analyticsReporter = singletonComponent.analyticsReporterProvider.get();
    launchFragment.lottieAnimator = lottieAnimatorProvider.get();
    launchFragment.partnerHomeLogoResourceProvider = new PartnerHomeLogoResourceProvider();
  }
}
