/*
 * Models whether DorviRen assignment is available: Enabled wraps a StationaryDorviRenUiModel and
 * compares equal only by that model, while Disabled is a single shared object that carries no
 * data.
 */
package motion

sealed class DorviRenAssignmentState {

    class Enabled(val dorviRenAssignmentState: StationaryDorviRenUiModel) :
        DorviRenAssignmentState() {
        override fun toString() = "Enabled(dorviRenAssignmentState=$dorviRenAssignmentState)"
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Only another Enabled can match, so comparing against Disabled returns false here.
            if (other !is Enabled) return false
            if (dorviRenAssignmentState != other.dorviRenAssignmentState) return false
            return true
        }

        override fun hashCode() = dorviRenAssignmentState.hashCode()
    }

    object Disabled : DorviRenAssignmentState()
}
