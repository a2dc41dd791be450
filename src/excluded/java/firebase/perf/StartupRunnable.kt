/*
 * Runs one of two startup tasks, chosen by kind. Kind 0 sets up a Firebase Performance transport
 * object and resolves the log source name. It then fills the application info with the package
 * name and version name. After that it marks the object ready and hands each queued item to its
 * executor. Any other kind refreshes an onboarding header view.
 */
package firebase.perf

import android.content.pm.PackageManager
import com.google.firebase.perf.config.ConfigurationConstants
import com.galdenix.common.ui.widget.OnboardingHeaderView
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * The target must match kind: 0 needs a kd.h_2 and every other value needs an
 * OnboardingHeaderView. Otherwise the cast in run throws ClassCastException.
 */
class StartupRunnable(
    private val target: Any,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val transportFactory = target as kd.h_2
                transportFactory.e.a()
                transportFactory.k = transportFactory.e.a
                transportFactory.p = transportFactory.k.getPackageName()
                transportFactory.l = bd.a_2.e()
                transportFactory.m = kd.c_2(transportFactory.k, ld.g(100L, 1L, TimeUnit.MINUTES))
                transportFactory.n = ad.a_2.a()
                val configResolver = transportFactory.l
                // Shared log source name flag, created on first use
                val logSourceFlag = synchronized(ConfigurationConstants.LogSourceName::class.java) {
                    // The check and the creation run under the class lock, so concurrent runs
                    // share one LogSourceName instance.
                    if (ConfigurationConstants.LogSourceName.b == null) {
                        ConfigurationConstants.LogSourceName.b = ConfigurationConstants.LogSourceName()
                    }
                    ConfigurationConstants.LogSourceName.b
                }
                // Defaults to -1 when remote config gives no value. Then the lookup below succeeds
                // only if the map has a key of -1.
                val remoteLogSource =
                    configResolver.a.getRemoteConfigValueOrDefault("fpr_log_source", -1L).toLong()
                val logSourceNames = ConfigurationConstants.LogSourceName.c
                val mappedLogSource =
                    if (logSourceNames.containsKey(remoteLogSource)) logSourceNames[remoteLogSource] else null
                val logSource: String
                if (mappedLogSource != null) {
                    // Remote value is cached on the device
                    configResolver.c.f("com.google.firebase.perf.LogSourceName", mappedLogSource)
                    logSource = mappedLogSource
                } else {
                    // Falls back to the value returned by configResolver.d for the flag. If that
                    // result's c() is false, it uses "FIREPERF".
                    val cachedLogSource = configResolver.d(logSourceFlag)
                    logSource = if (cachedLogSource.c()) cachedLogSource.b() else "FIREPERF"
                }
                transportFactory.i = kd.a_2(transportFactory.h, logSource)
                val appStateMonitor = transportFactory.n
                val reference = WeakReference(kd.h_2.t)
                // The list is changed only while holding its own lock. Holding the entry as a
                // WeakReference does not keep kd.h_2.t alive.
                synchronized(appStateMonitor.g) {
                    appStateMonitor.g.add(reference)
                }
                transportFactory.o = com.google.firebase.perf.v1.c_2.V()
                transportFactory.e.a()
                val appId = transportFactory.e.c.b
                transportFactory.o.q()
                com.google.firebase.perf.v1.c_2.K(transportFactory.o.c, appId)
                val applicationInfo = com.google.firebase.perf.v1.a_2.Q()
                applicationInfo.q()
                com.google.firebase.perf.v1.a_2.K(
                    applicationInfo.c as com.google.firebase.perf.v1.a_2,
                    transportFactory.p
                )
                applicationInfo.q()
                com.google.firebase.perf.v1.a_2.L(applicationInfo.c as com.google.firebase.perf.v1.a_2)
                // Stays empty when the package lookup fails or versionName is null, so an empty
                // string is always written below.
                var versionName = ""
                try {
                    val pi = transportFactory.k.getPackageManager()
                        .getPackageInfo(transportFactory.k.getPackageName(), 0)
                    val pInfoName = pi.versionName
                    if (pInfoName != null) {
                        versionName = pInfoName
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    // the version name stays empty
                }
                applicationInfo.q()
                com.google.firebase.perf.v1.a_2.M(
                    applicationInfo.c as com.google.firebase.perf.v1.a_2,
                    versionName
                )
                transportFactory.o.q()
                com.google.firebase.perf.v1.c_2.O(
                    transportFactory.o.c,
                    applicationInfo.o() as com.google.firebase.perf.v1.a_2
                )
                // The flag is set before the queue is drained. Another thread can empty the queue
                // between isEmpty and poll, which is why a null result from poll is skipped.
                transportFactory.d.set(true)
                while (!transportFactory.c.isEmpty()) {
                    val remoteConfigComponent = transportFactory.c.poll()
                    if (remoteConfigComponent != null) {
                        // Each queued item is wrapped with the transport object and the constant
                        // 1, then run on executor j, not on this thread.
                        transportFactory.j.execute(nc.d_2(transportFactory, remoteConfigComponent, 1))
                    }
                }
            }

            else -> {
                // Every kind other than 0 lands here.
                val onboardingHeaderView = target as OnboardingHeaderView
                onboardingHeaderView.refresh()
            }
        }
    }
}
