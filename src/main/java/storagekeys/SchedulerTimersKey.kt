package storagekeys

import app.data.repository.PersistableValue
import app.data.repository.PersistableWrapper
import com.galdenix.wifi.data.jobscheduler.ScheduledTimer

/** Key of the job scheduler's timers (epoch-millisecond time to timer) in the in-memory store. */
internal object SchedulerTimersKey :
    PersistableValue<PersistableWrapper<Map<Long, ScheduledTimer>>>(PersistableWrapper(emptyMap()))
