/*
 * Builds the two library starters from injected dependencies. The Braze starter receives the
 * context, config provider and lifecycle registrar directly, while the push forwarder is wrapped
 * so it is fetched only when first needed; the version reporter receives two lambdas that read the
 * analytics reporter and the version each time they run.
 */
package com.galdenix.residential.di.libraryconfigurator

import activitylifecycle.ActivityLifecycleRegistrar
import analytics.AnalyticsReporter
import android.content.Context
import appversion.ApplicationVersionAccessor
import app.analytics.AppVersionReporter
import brazeconfig.BrazeConfigProvider
import push.braze.BrazeInitializer
import lazyprovider.LazyProvider
import app.push.PushNotificationDataForwarder

object LibraryInitializerModule {

    fun providesBrazeLibraryInitializer(
        context: Context,
        brazeFirebaseMessagingSenderIdProvider: BrazeConfigProvider,
        activityLifecycleRegistrar: ActivityLifecycleRegistrar,
        pushNotificationListener: LazyProvider<PushNotificationDataForwarder>
    ): BrazeInitializer =
        BrazeInitializer(
            context,
            brazeFirebaseMessagingSenderIdProvider,
            activityLifecycleRegistrar,
            lazy { pushNotificationListener.get() }
        )

    fun providesMixPanelLibraryInitializer(
        analyticsReporterProvider: zj1.a_2<AnalyticsReporter>,
        applicationVersionAccessor: ApplicationVersionAccessor
    ): AppVersionReporter =
        AppVersionReporter(
            { analyticsReporterProvider.get() },
            { applicationVersionAccessor.getApplicationVersion() }
        )
}
