// Stand-in for a Play services base internal type; only what the fragments in app/api/ call.
package app.client;

import java.util.Set;

import app.common.DataResult;
import app.internal.AccountProvider;
import app.internal.BaseRemoteClient;
import com.google.android.gms.common.api.Scope;

public class ApiSpec {

    public interface BaseClient {
    }

    public interface RemoteClient extends BaseClient {
        String getLastMessage();
        boolean isConnected();
        boolean providesAccount();
        void connect(BaseRemoteClient.ConnectionCallback connectionCallback);
        void requestService(AccountProvider accountProvider, Set<Scope> set);
        boolean requiresAccount();
        void setCompletionCallback(BaseRemoteClient.CompletionCallback completionCallback);
        Set<Scope> getScopes();
        void disconnect(String str);
        boolean isConnecting();
        DataResult[] getFeatures();
        int getMinVersion();
        String getServicePackage();
    }
}
