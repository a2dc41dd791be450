/*
 * Mutable holder for the 52 module instances that the app-wide ResidentialComponent is built from.
 * Every field starts null. BaseApplicationHilt's supplier wraps the Application into
 * applicationHolder, fills each other field with a default and passes all 52 to the constructor.
 * Several types repeat across separate fields, so an instance is identified by its field, not by
 * its type.
 */
package app.di8;

import accounts.AccountModule;

import analytics.AnalyticsReporter;

import app.router.RemoteDataModule;
import app.router.RouterModule;
import app.time.CloudConfigurationHolder;
import app.time.StartOfDayCalculator;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import appscope.AppScope;

import apputils.AppUtilsModule;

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

import services.ServiceModule;

import sessions.SessionModule;

import steering.DeviceSteeringModule;

import analytics.AnalyticsModuleHolder;

import users.UserModuleHolder;

import viewmodels.ViewModelLazyModule;

import wiring.WiringDependency;

/**
 * The order of declaration here differs from ResidentialComponent's argument order; the supplier's
 * constructor call alone decides which field goes into which slot.
 */
public final class ApplicationComponentModules {
    public ResourceProvider resourceProvider;

    public ViewModelLazyModule viewModelLazy;

    public DispatcherProvider dispatcherProvider;

    public UserModuleHolder userModuleHolder;

    /**
     * One of four ModuleDependency fields, with moduleDependency2 to moduleDependency4; the
     * supplier gives each its own instance.
     */
    public ModuleDependency moduleDependency;

    public ExtrasModule extrasModule;

    public ComponentHolder componentHolder;

    /**
     * Paired with lifecycleModuleHolder. Ten types appear twice in this holder, and each copy is a
     * separate instance.
     */
    public LifecycleModuleHolder lifecycleModuleHolder2;

    public AccountModule accountModule;

    public RemoteDataModule remoteDataModule;

    public AnalyticsModuleHolder analyticsModuleHolder2;

    public FeatureStateRequest featureStateRequest;

    public LoggingModule loggingModule2;

    /**
     * One of three RenameLocationDependency fields, each a separate instance.
     */
    public RenameLocationDependency renameLocationDependency;

    public CollectionMappers collectionMappers;

    public ModuleDependency moduleDependency2;

    public WiringDependency wiringDependency;

    public RouterModule routerModule;

    public AppScope appScope;

    public NodeDataSourceModule nodeDataSource2;

    public SessionModule sessionModule;

    /**
     * Set to the shared StartOfDayCalculator.INSTANCE, the only field not given a new object.
     */
    public StartOfDayCalculator startOfDayCalculator;

    public androidx.appcompat.widget.m_2 appCompatWidget;

    public AnalyticsReporter analyticsReporter;

    /**
     * One of four n_2 fields, activityHolder to activityHolder4, each given its own instance.
     */
    public androidx.activity.n_2 activityHolder;

    public AnalyticsModuleHolder analyticsModuleHolder;

    public LoggingModule loggingModule;

    public CloudConfigurationHolder cloudConfigurationHolder;

    public LifecycleModuleHolder lifecycleModuleHolder;

    public ImagingModule imagingModule;

    /**
     * The only field set without a null check; it always wraps the current Application.
     */
    public ApplicationContextModule applicationHolder;

    public AppUtilsModule appUtilsModule;

    public ServiceModule serviceModule;

    public NodeDataSourceModule nodeDataSource;

    public RouterModule routerModule2;

    public PreferencesModuleHolder preferencesModuleHolder;

    public DeviceSteeringModule deviceSteeringModule;

    public androidx.activity.n_2 activityHolder2;

    public CoroutineBuilders coroutineBuilders;

    public androidx.activity.n_2 activityHolder3;

    public scope.ApplicationScope applicationScope;

    public androidx.activity.n_2 activityHolder4;

    public ModuleDependency moduleDependency3;

    public CloudConfigurationHolder cloudConfigurationHolder2;

    public RenameLocationDependency renameLocationDependency2;

    public FeatureStateRequest featureStateRequest2;

    public AppUtilsModule appUtilsModule2;

    public DeviceSteeringModule deviceSteeringModule2;

    public scope.ApplicationScope applicationScope2;

    public ModuleDependency moduleDependency4;

    public IconModuleHolder iconModuleHolder;

    public RenameLocationDependency renameLocationDependency3;
}
