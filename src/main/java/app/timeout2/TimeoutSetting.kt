/*
 * Describes a timeout choice as one of four cases. Default is the single shared choice. NoTimeout
 * may carry a scheduled freeze template. Template is identified by an id together with a template
 * type. Custom holds a duration in seconds. Each case except Default defines value equality over
 * its own fields.
 */
package app.timeout2

import com.galdenix.wifi.domain.timeout.model.TemplateType

sealed class TimeoutSetting {

    /**
     * Default is an object, so it has one instance and compares by identity.
     */
    object Default : TimeoutSetting()
    /**
     * scheduledFreeze is the sibling TimeoutSetting.Template case, and null means no freeze is
     * scheduled.
     */
    class NoTimeout(val scheduledFreeze: Template? = null) : TimeoutSetting() {
        override fun hashCode(): Int {
            // With a null freeze the hash is 0, so every NoTimeout() is equal to the others and
            // shares that hash.
            return scheduledFreeze?.hashCode() ?: 0
        }

        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other !is TimeoutSetting.NoTimeout -> false
                this.scheduledFreeze == other.scheduledFreeze -> true
                else -> false
            }
        }
        override fun toString(): String {
            return "NoTimeout(scheduledFreeze=$scheduledFreeze)"
        }

    }
    class Template(val id: String, val templateType: TemplateType) : TimeoutSetting() {

        override fun hashCode(): Int {
            // Both id and type must match for equality, so both feed the hash, with id weighted by
            // 31.
            return (id.hashCode() * 31) + templateType.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other !is TimeoutSetting.Template -> false
                else -> {
                    this.id == other.id
                            && this.templateType == other.templateType
                }
            }
        }
        override fun toString(): String {
            return "Template(id=$id, templateType=$templateType)"
        }

    }
    class Custom(val durationInSeconds: Int) : TimeoutSetting() {

        override fun hashCode(): Int {
            // An Int hashes to itself, so Custom(60) has hash 60.
            return durationInSeconds.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TimeoutSetting.Custom) return false
            return durationInSeconds == other.durationInSeconds
        }
        override fun toString(): String {
            return "Custom(durationInSeconds=$durationInSeconds)"
        }

    }
}
