/*
 * Android application class that pulls a library initializer and a cloud configuration refresher
 * from an early Hilt entry point in attachBaseContext, before any @Inject field can be read.
 * onCreate reads the injected fields only after super.onCreate(). It then records launch timing
 * events, finishes library setup, refreshes configuration, installs the process-wide logger,
 * analytics reporter and trace logger, and logs session state in the background. Last, it
 * registers the activity lifecycle logger and puts the crash handler in front of the previous
 * default handler. onTerminate stops the stopwatch and unregisters the lifecycle logger.
 */
package com.galdenix.residential.application

import analytics.AnalyticsReporter
import android.content.Context
import dagger.hilt.android.internal.Contexts
import app.di8.BaseApplicationHilt
import dagger.hilt.internal.Preconditions
import com.galdenix.common.analytics.reporter
import com.galdenix.common.initializer.LibraryBulkInitializer
import com.galdenix.common.logger.debugging.logrecorder.AppLaunchDebugLogRecorder
import com.galdenix.common.logger.globalLoggerInstance
import com.galdenix.common.logger.globalTracelogger as globalTraceLoggerInstance
import com.galdenix.residential.application.logger.FirebaseCrashlyticsShim
import com.galdenix.wifi.data.session.SessionLogRecorder
import dagger.hilt.internal.TestSingletonComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import cloudconfig.CloudConfigurationRefresher
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import app.crash.CrashReportingExceptionHandler
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.domain.repository.CoroutineDispatchers
import dagger.hilt.EntryPoints
import javax.inject.Inject
import logging4.ActivityLifecycleLogger
import common.annotations.TypeMarker
import app.data.repository.PreferenceStore
import dagger.Lazy
import session.AppSession
import app.tracing.ForwardingLogger
import app.tracing.Logger2 as Logger
import app.tracing.TimeEventLogger
import app.tracing.TimeEventLogger.TimeEventTemplate
import app.tracing.TraceLogger

class PlumeApplication : BaseApplicationHilt() {

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var analyticsReporter: Lazy<AnalyticsReporter>

    @Inject
    lateinit var lazyFirebaseCrashlytics: Lazy<FirebaseCrashlytics>

    @Inject
    lateinit var sessionLogRecorder: SessionLogRecorder

    @Inject
    lateinit var bootstrapHelper: PreferenceStore

    @Inject
    lateinit var stopwatch: TimeEventLogger

    @Inject
    lateinit var coroutineContextProvider: CoroutineDispatchers

    @Inject
    lateinit var traceLogger: TraceLogger

    @Inject
    lateinit var appLaunchDebugLogRecorder: AppLaunchDebugLogRecorder

    @Inject
    lateinit var activityLifecycleLogger: ActivityLifecycleLogger

    @Inject
    lateinit var earlyCrashProcessor: CrashReportingExceptionHandler

    // Read from the early entry point in attachBaseContext, before injection runs.
    private lateinit var libraryBulkInitializer: LibraryBulkInitializer

    private lateinit var cloudConfigurationRefresher: CloudConfigurationRefresher

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)

        // Resolves the early entry point from the application's component manager
        val application = Contexts.getApplication(this)
        // Fails with the formatted message, naming the actual application class, when the
        // context's application is not backed by a Hilt component manager.
        Preconditions.checkState(
            application is GeneratedComponentManagerHolder,
            "Expected application to implement GeneratedComponentManagerHolder. Check that you're passing in an application context that uses Hilt. Application class found: %s",
            application.javaClass
        )
        val componentManager = (application as GeneratedComponentManagerHolder).componentManager()
        // Under the test component manager, the early singleton component is cast straight to the
        // entry point, and the interface must carry TypeMarker. Otherwise the regular EntryPoints
        // lookup is used.
        val entryPoint = if (componentManager is TestSingletonComponentManager) {
            Preconditions.checkState(
                ApplicationEarlyEntryPoint::class.java.annotations.any {
                    it.annotationClass.java == TypeMarker::class.java
                },
                "%s should be called with EntryPoints.get() rather than EarlyEntryPoints.get()",
                ApplicationEarlyEntryPoint::class.java.canonicalName
            )
            ApplicationEarlyEntryPoint::class.java.cast(componentManager.earlySingletonComponent())
        } else {
            EntryPoints.get(application, ApplicationEarlyEntryPoint::class.java)
        }

        libraryBulkInitializer = entryPoint.getLibraryBulkInitializer()

        cloudConfigurationRefresher = entryPoint.getCloudConfigurationRefresher()

        // Runs after both fields are assigned; onCreate later calls initialize() on this same
        // instance.
        libraryBulkInitializer.initializeWithBaseContext()
    }

    override fun onCreate() {
        // Taken before super.onCreate() so the "App created." event also covers the time spent in
        // the superclass.
        val startOfOnCreateMillis = System.currentTimeMillis()
        super.onCreate()
        // recordEvent fixes the start time that every later stopwatch event measures against, so
        // it must run before endEvent and startEvent.
        stopwatch.recordEvent(startOfOnCreateMillis, TimeEventTemplate("App created.", 0xFF00AA00))
        // The two positional slots are filled later with a class name and a lifecycle message,
        // e.g. "[MainActivity] Activity resumed".
        stopwatch.endEvent(TimeEventTemplate("[%1\$s] %2\$s", 0xFF008800))
        stopwatch.startEvent(TimeEventTemplate("App dependencies bound.", 0xFF000000))

        libraryBulkInitializer.initialize()
        // The deep link handler opens Branch sessions from the activity; the library needs its
        // instance created from the application first.
        io.branch.referral.Branch.getAutoInstance(this)

        cloudConfigurationRefresher.refreshConfiguration()

        // The shim fetches Crashlytics from the Lazy only the first time one of its methods is
        // called.
        globalLoggerInstance = ForwardingLogger(logger, FirebaseCrashlyticsShim(lazyFirebaseCrashlytics))
        reporter = analyticsReporter.get()
        globalTraceLoggerInstance = traceLogger
        // A fresh scope that nothing in this class cancels; the session values are read inside the
        // coroutine, not on the caller's thread.
        CoroutineScope(coroutineContextProvider.ioContext).launch {
            sessionLogRecorder.run {
                logger.log(
                    AppSession.OnApplicationStart(
                        customerId = sessionKeyValue.toString(),
                        locationId = networkClientValue.toString(),
                        partnerId = deviceValue.toString(),
                        hasAuthToken = hasStoredValue,
                        isSamsungLogin = isStoredFlagNonEmpty,
                        tokenType = accessTokenType?.name.toString(),
                        userScope = storedStrings.toString()
                    )
                )
                logSessionInfo()
            }
        }
        registerActivityLifecycleCallbacks(activityLifecycleLogger)

        earlyCrashProcessor.run {
            // The current handler must be read before the replacement is installed, or the
            // processor would be handed itself.
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(this)
        }
        stopwatch.startEvent(TimeEventTemplate("App ready to start.", 0xFF000000))
    }

    /**
     * Android calls onTerminate only in emulated process environments, so this cleanup does not
     * run on a real device.
     */
    override fun onTerminate() {
        stopwatch.stop()
        appLaunchDebugLogRecorder.verifyFlowsCompleted()
        unregisterActivityLifecycleCallbacks(activityLifecycleLogger)
        super.onTerminate()
    }

    /**
     * TypeMarker is the annotation that the test branch of attachBaseContext checks for.
     */
    @TypeMarker
    interface ApplicationEarlyEntryPoint {
        fun getLibraryBulkInitializer(): LibraryBulkInitializer
        fun getCloudConfigurationRefresher(): CloudConfigurationRefresher
    }
}
