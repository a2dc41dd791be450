/*
 * Holds a time template as it is exchanged with the API, in mutable fields that
 * kotlinx.serialization can read and write, and compares templates by value across every field.
 * The nested enum names the template types, and each type uses the same string for its serial name
 * and its apiName, so lookup by name and JSON decoding agree.
 */
package com.galdenix.common.data.timeout.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
class TimeTemplateApiModel {
    @JvmField
    var id: JsonElement? = null

    @JvmField
    var enable = false

    @JvmField
    var schedules: List<ScheduleApiModel>? = null

    @JvmField
    var customSchedules: List<ScheduleApiModel>? = null

    @JvmField
    var deleteAllExceptSuspend = false

    @JvmField
    var name: String? = null
    override fun toString(): String {
        return ("TimeTemplateApiModel(id=" + id + ", enable=" + enable + ", schedules=" + schedules + ", customSchedules=" + customSchedules + ", deleteAllExceptSuspend=" + deleteAllExceptSuspend + ", name=" + name + ')')
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeTemplateApiModel) return false
        if (id != other.id) return false
        if (enable != other.enable) return false
        if (schedules != other.schedules) return false
        if (customSchedules != other.customSchedules) return false
        if (deleteAllExceptSuspend != other.deleteAllExceptSuspend) return false
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals, combined as result*31+next, with null counting as 0 and
        // booleans as 1 or 0; for example, when every field is null or false the hash is 0.
        var result = id?.hashCode() ?: 0
        result = result * 31 + (if (enable) 1 else 0)
        result = result * 31 + (schedules?.hashCode() ?: 0)
        result = result * 31 + (customSchedules?.hashCode() ?: 0)
        result = result * 31 + (if (deleteAllExceptSuspend) 1 else 0)
        result = result * 31 + (name?.hashCode() ?: 0)
        return result
    }

    @Serializable
    enum class TemplateTypeApiModel(val apiName: String) {
        @SerialName("residentialGwManaged")
        GATEWAY_MANAGED("residentialGwManaged"),

        @SerialName("untilMidnight")
        UNTIL_MIDNIGHT("untilMidnight"),

        @SerialName("forever")
        FOREVER("forever"),

        @SerialName("schoolNights")
        SCHOOL_NIGHTS("schoolNights"),

        @SerialName("bedTime")
        BED_NIGHT("bedTime"),

        @SerialName("suspend")
        SUSPEND("suspend"),

        @SerialName("custom")
        CUSTOM("custom");

        companion object {
            fun fromApiName(templateType: String): TemplateTypeApiModel? {
                // Scans the constants in order, and an unknown or differently cased name yields
                // null instead of throwing.
                return values().firstOrNull { it.apiName == templateType }
            }
        }
    }
}
