/*
 * Binder-style interface that exposes a name string and an integer version.
 */
package ads;

import android.os.IInterface;

public interface IDeviceInfoService extends IInterface {
    String getName();

    int getVersion();
}
