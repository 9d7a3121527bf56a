// Stand-in for a Play services internal type; only what the fragments in app/api/ and app/measurement/ call.
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

public interface MeasurementService {

    void sendEvent(EventParcel eventParcel, ClientInfo clientInfo);
    void sendUserRecord(UserRecord userRecord, ClientInfo clientInfo);
    void syncClient(ClientInfo clientInfo);
    void registerClient(ClientInfo clientInfo);
    byte[] serializeEvent(EventParcel eventParcel, String origin);
    void setCurrentScreen(long screenId, String screenName, String screenClass, String origin) throws RemoteException;
    String fetchIdentifier(ClientInfo clientInfo);
    void sendConditionalRecord(ConditionalRecord conditionalRecord, ClientInfo clientInfo);
    List<ConditionalRecord> getConditionalRecordsFor(String target, String origin, String filter);
    List<UserRecord> getUserRecordsFor(String target, String origin, String filter, boolean includeAll);
    List<ConditionalRecord> getConditionalRecords(String origin, String filter, ClientInfo clientInfo);
    List<UserRecord> getUserRecords(String origin, String filter, boolean includeAll, ClientInfo clientInfo);
    void sendParameters(Bundle bundle, ClientInfo clientInfo);
    void resetClient(ClientInfo clientInfo);
    void refreshClient(ClientInfo clientInfo);
}
