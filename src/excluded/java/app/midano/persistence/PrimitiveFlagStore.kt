/*
 * Keeps one on/off flag in a PreferenceStore under FlagKey.Primitive, written as true, removed on
 * clear.
 */
package app.midano.persistence

import app.data.repository.PreferenceStore

class PrimitiveFlagStore(
    private val primitivePersistenceAccessor: PreferenceStore
): FlagStore {
    override fun clearFlag() {
        primitivePersistenceAccessor.remove(FlagKey.Primitive.key)
    }

    override fun isFlagSet(): Boolean {
        // Presence of the boolean decides the answer, not its value; this class only ever writes
        // true.
        return primitivePersistenceAccessor.hasBoolean(FlagKey.Primitive)
    }

    override fun setFlag() {
        primitivePersistenceAccessor.putBoolean(FlagKey.Primitive, true)
    }
}
