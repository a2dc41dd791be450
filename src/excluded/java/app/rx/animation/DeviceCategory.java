/*
 * Identifies a user by uid, where a null uid means no user is signed in.
 */
package app.rx.animation;

public final class DeviceCategory {
    /**
     * Shared null-uid instance, which getCurrentUser returns whenever no uid is available.
     */
    public static final DeviceCategory ANONYMOUS = new DeviceCategory(null);
    public final String uid;

    @Override
    public final String toString() {
        return androidx.activity.e_2.a(android.support.v4.media.d_2.a("User(uid:"), uid, ")");
    }

    public DeviceCategory(String uid) {
        this.uid = uid;
    }

    public final boolean isAuthenticated() {
        return this.uid != null;
    }

    /**
     * Equality requires the exact same class, so subclasses never match. Two null uids are equal,
     * and a null uid never equals a non-null one; for example, ANONYMOUS equals new
     * DeviceCategory(null).
     */
    @Override
    public final boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class otherClass = o.getClass();
            if (DeviceCategory.class == otherClass) {
                DeviceCategory other = (DeviceCategory) o;
                String uid = this.uid;
                String otherUid = other.uid;
                if (uid != null) {
                    result = uid.equals(otherUid);
                } else if (otherUid != null) {
                    result = false;
                }
                return result;
            }
        }
        return false;
    }

    /**
     * Returns 0 for a null uid, so ANONYMOUS and any other null-uid instance hash alike,
     * consistent with equals.
     */
    @Override
    public final int hashCode() {
        String uid = this.uid;
        return uid != null ? uid.hashCode() : 0;
    }
}
