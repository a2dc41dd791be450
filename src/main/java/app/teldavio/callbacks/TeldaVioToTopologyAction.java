/*
 * A navigation action that carries one boolean flag. It supplies a fixed resource id and a Bundle
 * holding that flag under the key "enableLocateNamePod". Equality, hashing and toString depend
 * only on the flag, so two instances with the same value are interchangeable.
 */
package app.teldavio.callbacks;

import android.os.Bundle;

import com.plumewifi.plume.R;

import app.navigation6.ArgumentsProvider;

public final class TeldaVioToTopologyAction implements ArgumentsProvider {
    
    public final boolean enableLocateNamePod;
    
    public TeldaVioToTopologyAction(boolean enableLocateNamePod) {
        this.enableLocateNamePod = enableLocateNamePod;
    }
    
    @Override
    public int getId() {
        return R.id.teldaVioFragment_to_topologyActionSheet;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TeldaVioToTopologyAction)) return false;
        TeldaVioToTopologyAction that = (TeldaVioToTopologyAction) obj;
        return enableLocateNamePod == that.enableLocateNamePod;
    }
    
    @Override
    public Bundle getArguments() {
        // A new Bundle is built on every call, so a caller that changes it does not affect later
        // calls.
        Bundle bundle = new Bundle();
        bundle.putBoolean("enableLocateNamePod", enableLocateNamePod);
        return bundle;
    }
    
    @Override
    public int hashCode() {
        // true hashes to 1 and false to 0, which matches equals, since that compares only the
        // flag.
        return enableLocateNamePod ? 1 : 0;
    }
    
    @Override
    public String toString() {
        return "TeldaVioFragmentToTopologyActionSheet(enableLocateNamePod=" + enableLocateNamePod + ")";
    }
}
