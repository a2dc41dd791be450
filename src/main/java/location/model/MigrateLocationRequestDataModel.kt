package location.model

// Holds no field values; all instances compare equal and describe their fields as null.
class MigrateLocationRequestDataModel {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This is an instance check, so subclasses pass it and also compare equal to every
        // instance.
        if (other !is MigrateLocationRequestDataModel) return false
        return true
    }

    override fun hashCode(): Int = 0

    override fun toString(): String =
        "MigrateLocationRequestDataModel(locationId=null, locationName=null, locationProfile=null)"
}
