// Stand-in for a Play services base internal type; only what the fragments in app/common/ call.
package f4;

import android.os.RemoteException;

import m4.ObjectWrapper;

public interface CertificateRemote {

    int getHash() throws RemoteException;
    ObjectWrapper getBytesWrapper() throws RemoteException;
}
