package coroutines.internal;

import coroutines.IdentityHash;

public abstract class DispatchBase {

    public abstract Object resume(Object paramObject);

    @Override
    public final String toString() {
        // Gives the simple class name, '@' and IdentityHash.hexAddress of this instance.
        return getClass().getSimpleName() + "@" + IdentityHash.hexAddress(this);
    }
}
