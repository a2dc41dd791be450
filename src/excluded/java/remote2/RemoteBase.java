/*
 * Abstract destination mapper whose subclasses supply a remote handle, which may throw
 * RemoteException, and a list query.
 */
package remote2;

import android.os.RemoteException;

import app.common.destination.DestinationMapper;

import java.util.List;

import remote.RemoteHandle;

public abstract class RemoteBase implements DestinationMapper {
    public abstract RemoteHandle getRemote() throws RemoteException;

    public abstract List queryList(List list, String str);
}
