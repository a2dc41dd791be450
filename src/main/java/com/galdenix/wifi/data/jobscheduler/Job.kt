/*
 * Wraps a suspending action under a string id; run logs any failure instead of rethrowing, and
 * equality, hashing and text use only the id.
 */
package com.galdenix.wifi.data.jobscheduler

import app.logging2.ReportLogEntry
import com.galdenix.common.logger.getGlobalLogger

class Job(val id: String, val execute: suspend () -> Unit) {
    suspend fun run() {
        try {
            execute()
        } catch (cause: Throwable) {
            getGlobalLogger().i(
                ReportLogEntry.Factory.create(
                    reportTag = "Plume Job Scheduler(Job Id $id)",
                    message = cause.message.toString()
                ), cause
            )
        }
    }

    /**
     * Equal ids make jobs equal whatever their actions, so a set holds one job per id.
     */
    override fun equals(other: Any?): Boolean {
        return other is Job && other.id == this.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return id
    }
}
