/*
 * Application base that builds the app-wide dependency graph on demand and injects the application
 * into it once. componentManager holds a ComponentSupplier. When the manager first needs the
 * component, the supplier fills a fresh ApplicationComponentModules, defaults every unset module
 * and passes all 52 to the ResidentialComponent constructor. onCreate fetches that component,
 * casts it to ApplicationInjector and injects this object before super.onCreate runs, while
 * provide() and inner() give other code the same component and its manager through NestedProvider.
 */
package app.di8;

import com.galdenix.residential.application.PlumeApplication;

import accounts.AccountModule;

import analytics.AnalyticsReporter;

import app.router.RemoteDataModule;
import app.router.RouterModule;
import app.time.CloudConfigurationHolder;
import app.time.StartOfDayCalculator;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import appscope.AppScope;

import apputils.AppUtilsModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import providers.NestedProvider;


import coroutinebuilders.CoroutineBuilders;


import dependency.ModuleDependency;


import extras.ExtrasModule;

import app.util3.FeatureStateRequest;

import holders.ComponentHolder;

import icons.IconModuleHolder;

import imaging.ImagingModule;


import lifecycle.DispatcherProvider;
import lifecycle.LifecycleModuleHolder;

import location.RenameLocationDependency;

import app.tracing.LoggingModule;

import app.util.CollectionMappers;

import nodes.NodeDataSourceModule;

import preferences.PreferencesModuleHolder;

import resources.ResourceProvider;

import scope.ApplicationScope;

import services.ServiceModule;

import sessions.SessionModule;

import steering.DeviceSteeringModule;

import analytics.AnalyticsModuleHolder;

import users.UserModuleHolder;

import viewmodels.ViewModelLazyModule;

import wiring.WiringDependency;

public abstract class BaseApplicationHilt extends android.app.Application implements NestedProvider {
  /**
   * The manager keeps the component this supplier returns, so the whole graph is created once,
   * lazily, on the first generatedComponent() call from provide() or onCreate().
   */
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    // Invoked by the manager; each call returns a brand-new ResidentialComponent with its own
    // module instances.
    public Object get() {
      // A new holder on each run, so every field starts null and nothing carries over between
      // runs; the holder stays local to this method.
      ApplicationComponentModules applicationComponentModules = new ApplicationComponentModules();
      // The only module built without a null check. It wraps this Application as the graph's
      // context and is passed through the local variable as the constructor's fifth argument.
      ApplicationContextModule applicationHolder = new ApplicationContextModule(BaseApplicationHilt.this);
      applicationComponentModules.applicationHolder = applicationHolder;
      // Because the holder is new, each of the 51 checks that follow finds null and creates a
      // default. They run in the same order as the constructor arguments, applicationHolder aside,
      // which makes it easier to match a default to its slot.
      if (applicationComponentModules.analyticsReporter == null)
        applicationComponentModules.analyticsReporter = new AnalyticsReporter();
      if (applicationComponentModules.analyticsModuleHolder == null)
        applicationComponentModules.analyticsModuleHolder = new AnalyticsModuleHolder();
      if (applicationComponentModules.loggingModule == null)
        applicationComponentModules.loggingModule = new LoggingModule();
      if (applicationComponentModules.lifecycleModuleHolder == null)
        applicationComponentModules.lifecycleModuleHolder = new LifecycleModuleHolder();
      if (applicationComponentModules.serviceModule == null)
        applicationComponentModules.serviceModule = new ServiceModule();
      if (applicationComponentModules.nodeDataSource == null)
        applicationComponentModules.nodeDataSource = new NodeDataSourceModule();
      if (applicationComponentModules.preferencesModuleHolder == null)
        applicationComponentModules.preferencesModuleHolder = new PreferencesModuleHolder();
      if (applicationComponentModules.deviceSteeringModule == null)
        applicationComponentModules.deviceSteeringModule = new DeviceSteeringModule();
      if (applicationComponentModules.coroutineBuilders == null)
        applicationComponentModules.coroutineBuilders = new CoroutineBuilders();
      // n_2 is created four separate times, for activityHolder3, activityHolder4, activityHolder
      // and activityHolder2, so each slot gets a distinct object.
      if (applicationComponentModules.activityHolder3 == null)
        applicationComponentModules.activityHolder3 = new androidx.activity.n_2();
      if (applicationComponentModules.applicationScope == null)
        applicationComponentModules.applicationScope = new ApplicationScope();
      if (applicationComponentModules.activityHolder4 == null)
        applicationComponentModules.activityHolder4 = new androidx.activity.n_2();
      // ModuleDependency also gets four distinct instances and RenameLocationDependency three; ten
      // other types appear twice, each copy separate.
      if (applicationComponentModules.moduleDependency3 == null)
        applicationComponentModules.moduleDependency3 = new ModuleDependency();
      if (applicationComponentModules.cloudConfigurationHolder2 == null)
        applicationComponentModules.cloudConfigurationHolder2 = new CloudConfigurationHolder();
      if (applicationComponentModules.renameLocationDependency2 == null)
        applicationComponentModules.renameLocationDependency2 = new RenameLocationDependency();
      if (applicationComponentModules.featureStateRequest2 == null)
        applicationComponentModules.featureStateRequest2 = new FeatureStateRequest();
      if (applicationComponentModules.appUtilsModule2 == null)
        applicationComponentModules.appUtilsModule2 = new AppUtilsModule();
      if (applicationComponentModules.deviceSteeringModule2 == null)
        applicationComponentModules.deviceSteeringModule2 = new DeviceSteeringModule();
      if (applicationComponentModules.applicationScope2 == null)
        applicationComponentModules.applicationScope2 = new ApplicationScope();
      if (applicationComponentModules.moduleDependency4 == null)
        applicationComponentModules.moduleDependency4 = new ModuleDependency();
      if (applicationComponentModules.iconModuleHolder == null)
        applicationComponentModules.iconModuleHolder = new IconModuleHolder();
      if (applicationComponentModules.renameLocationDependency3 == null)
        applicationComponentModules.renameLocationDependency3 = new RenameLocationDependency();
      // From here the defaults follow the remaining constructor slots in order, starting at the
      // twenty-fourth argument and ending with activityHolder2, the fifty-second.
      if (applicationComponentModules.resourceProvider == null)
        applicationComponentModules.resourceProvider = new ResourceProvider();
      if (applicationComponentModules.viewModelLazy == null)
        applicationComponentModules.viewModelLazy = new ViewModelLazyModule();
      if (applicationComponentModules.dispatcherProvider == null)
        applicationComponentModules.dispatcherProvider = new DispatcherProvider();
      if (applicationComponentModules.userModuleHolder == null)
        applicationComponentModules.userModuleHolder = new UserModuleHolder();
      if (applicationComponentModules.moduleDependency == null)
        applicationComponentModules.moduleDependency = new ModuleDependency();
      if (applicationComponentModules.extrasModule == null)
        applicationComponentModules.extrasModule = new ExtrasModule();
      if (applicationComponentModules.componentHolder == null)
        applicationComponentModules.componentHolder = new ComponentHolder();
      if (applicationComponentModules.lifecycleModuleHolder2 == null)
        applicationComponentModules.lifecycleModuleHolder2 = new LifecycleModuleHolder();
      // These modules, like nearly all above, come from no-argument constructors; none of them
      // receives the Application directly.
      if (applicationComponentModules.accountModule == null)
        applicationComponentModules.accountModule = new AccountModule();
      if (applicationComponentModules.remoteDataModule == null)
        applicationComponentModules.remoteDataModule = new RemoteDataModule();
      if (applicationComponentModules.analyticsModuleHolder2 == null)
        applicationComponentModules.analyticsModuleHolder2 = new AnalyticsModuleHolder();
      if (applicationComponentModules.featureStateRequest == null)
        applicationComponentModules.featureStateRequest = new FeatureStateRequest();
      if (applicationComponentModules.loggingModule2 == null)
        applicationComponentModules.loggingModule2 = new LoggingModule();
      if (applicationComponentModules.renameLocationDependency == null)
        applicationComponentModules.renameLocationDependency = new RenameLocationDependency();
      if (applicationComponentModules.collectionMappers == null)
        applicationComponentModules.collectionMappers = new CollectionMappers();
      if (applicationComponentModules.moduleDependency2 == null)
        applicationComponentModules.moduleDependency2 = new ModuleDependency();
      if (applicationComponentModules.wiringDependency == null)
        applicationComponentModules.wiringDependency = new WiringDependency();
      if (applicationComponentModules.routerModule == null)
        applicationComponentModules.routerModule = new RouterModule();
      if (applicationComponentModules.appScope == null)
        applicationComponentModules.appScope = new AppScope();
      if (applicationComponentModules.nodeDataSource2 == null)
        applicationComponentModules.nodeDataSource2 = new NodeDataSourceModule();
      if (applicationComponentModules.sessionModule == null)
        applicationComponentModules.sessionModule = new SessionModule();
      // Unlike every other slot, this one gets a shared singleton, so it is the same object that
      // any other code reading StartOfDayCalculator.INSTANCE sees.
      if (applicationComponentModules.startOfDayCalculator == null)
        applicationComponentModules.startOfDayCalculator = StartOfDayCalculator.INSTANCE;
      if (applicationComponentModules.appCompatWidget == null)
        applicationComponentModules.appCompatWidget = new androidx.appcompat.widget.m_2();
      if (applicationComponentModules.activityHolder == null)
        applicationComponentModules.activityHolder = new androidx.activity.n_2();
      if (applicationComponentModules.cloudConfigurationHolder == null)
        applicationComponentModules.cloudConfigurationHolder = new CloudConfigurationHolder();
      if (applicationComponentModules.imagingModule == null)
        applicationComponentModules.imagingModule = new ImagingModule();
      if (applicationComponentModules.appUtilsModule == null)
        applicationComponentModules.appUtilsModule = new AppUtilsModule();
      if (applicationComponentModules.routerModule2 == null)
        applicationComponentModules.routerModule2 = new RouterModule();
      if (applicationComponentModules.activityHolder2 == null)
        applicationComponentModules.activityHolder2 = new androidx.activity.n_2();
      // Arguments are positional and many share a type, so swapping two fields of the same type,
      // for example moduleDependency and moduleDependency3, still compiles but hands each binding
      // the other's instance. Each of the 52 holder fields is passed exactly once.
      return new ResidentialComponent(applicationComponentModules.analyticsReporter,
          applicationComponentModules.analyticsModuleHolder,
          applicationComponentModules.loggingModule,
          applicationComponentModules.lifecycleModuleHolder,
          applicationHolder, applicationComponentModules.serviceModule,
          applicationComponentModules.nodeDataSource,
          applicationComponentModules.preferencesModuleHolder,
          applicationComponentModules.deviceSteeringModule,
          applicationComponentModules.coroutineBuilders,
          applicationComponentModules.activityHolder3,
          applicationComponentModules.applicationScope,
          applicationComponentModules.activityHolder4,
          applicationComponentModules.moduleDependency3,
          applicationComponentModules.cloudConfigurationHolder2,
          applicationComponentModules.renameLocationDependency2,
          applicationComponentModules.featureStateRequest2,
          applicationComponentModules.appUtilsModule2,
          applicationComponentModules.deviceSteeringModule2,
          applicationComponentModules.applicationScope2,
          applicationComponentModules.moduleDependency4,
          applicationComponentModules.iconModuleHolder,
          applicationComponentModules.renameLocationDependency3,
          applicationComponentModules.resourceProvider,
          applicationComponentModules.viewModelLazy,
          applicationComponentModules.dispatcherProvider,
          applicationComponentModules.userModuleHolder,
          applicationComponentModules.moduleDependency,
          applicationComponentModules.extrasModule,
          applicationComponentModules.componentHolder,
          applicationComponentModules.lifecycleModuleHolder2,
          applicationComponentModules.accountModule,
          applicationComponentModules.remoteDataModule,
          applicationComponentModules.analyticsModuleHolder2,
          applicationComponentModules.featureStateRequest,
          applicationComponentModules.loggingModule2,
          applicationComponentModules.renameLocationDependency,
          applicationComponentModules.collectionMappers,
          applicationComponentModules.moduleDependency2,
          applicationComponentModules.wiringDependency,
          applicationComponentModules.routerModule,
          applicationComponentModules.appScope,
          applicationComponentModules.nodeDataSource2,
          applicationComponentModules.sessionModule,
          applicationComponentModules.startOfDayCalculator,
          applicationComponentModules.appCompatWidget,
          applicationComponentModules.activityHolder,
          applicationComponentModules.cloudConfigurationHolder,
          applicationComponentModules.imagingModule,
          applicationComponentModules.appUtilsModule,
          applicationComponentModules.routerModule2,
          applicationComponentModules.activityHolder2);
    }
  });

  /**
   * Set before injectApplication runs, so a later onCreate on the same object skips injection; if
   * injection throws, the flag stays true and injection is not retried.
   */
  public boolean injected = false;

  /**
   * Returns the component itself, building it on the first call; it is the same object onCreate
   * injects from.
   */
  @Override
  public final Object provide() {
    return this.componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection comes before super.onCreate(), so injected fields are already set when the
    // superclass's onCreate runs. The component must implement ApplicationInjector and this object
    // must be the type injectApplication takes, or a cast fails.
    if (!this.injected) {
      this.injected = true;
      ((ApplicationInjector)this.componentManager.generatedComponent()).injectApplication((PlumeApplication)this);
    }
    super.onCreate();
  }

  /**
   * Returns the manager, not the component; getting it builds nothing until generatedComponent()
   * is called.
   */
  @Override
  public final ApplicationComponentManager inner() {
    return this.componentManager;
  }
}
