/*
 * Routes several unrelated callbacks through three untyped fields, owner, source and sink, whose
 * types depend on which constructor built the instance. Each interface method casts those fields
 * to the types its own role expects, so a method may only be called on an instance set up for that
 * role. The roles include building an AdComponent, writing timestamped samples to a track output,
 * turning web-view signals into queued offline events, passing query-info results to a listener,
 * handing a database write to an executor, and logging and forwarding a mediation load failure. In
 * the sample role, onSourceChanged must run before onSample, because it is the call that stores
 * the timestamp adjuster and opens the track.
 */
package ads;

import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;

import common.LoadError;
import internal.AdsServices;
import mediation.LoadCallback;
import mediation.NetworkAdapter;
import modules.ModuleSettings;
import util.AdLogger;
import util.DeviceUtils;

public final class AdEventHandler implements LoadCallback,
        EventSink,
        DatabaseOperation,
        ResultCallback,
        SectionReader {

    /**
     * Holds a different object in each role: a listener, a component parent, a media format, an ad
     * web view, a query request or an event store.
     */
    public Object owner;
    public Object source;
    public Object sink;

    public AdEventHandler(Object owner, Object source, Object sink) {
        this.owner = owner;
        this.source = source;
        this.sink = sink;
    }

    /**
     * Mediation role: onAdFailedToLoad reads source as the network adapter and owner as the
     * listener it notifies.
     */
    public AdEventHandler(AdapterLoadWrapper sink, MediationAdListener owner, NetworkAdapter source) {
        this.sink = sink;
        this.owner = owner;
        this.source = source;
    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * Component role: buildComponent later casts source to RequestModule and sink to
     * ModuleSettings, so both must be assigned before it is called.
     */
    public AdEventHandler(AdComponentParent owner) {
        this.owner = owner;
    }

    public AdComponent buildComponent() {

        AdHelpers.checkRequirement((RequestModule) this.source, RequestModule.class);
        AdHelpers.checkRequirement((ModuleSettings) this.sink, ModuleSettings.class);

        RequestModule adsRequestModule = (RequestModule) this.source;

        ModuleSettings settings = (ModuleSettings) this.sink;

        // Each call builds a new component with fresh helper and default-module instances and two
        // null trailing arguments.
        return new AdComponent((AdComponentParent) this.owner, settings, new AdHelpers(null),

                new AdHelpers(null),
                adsRequestModule,
                new DefaultModule(null),
                null,
                null

               );
    }

    @Override
    public void onSourceChanged(TimestampAdjuster source, ExtractorOutput output, TrackIdGenerator idGenerator) {
        // Replaces the adjuster and opens a track of type 5 under a newly generated id, then emits
        // the current format, so sink becomes the TrackOutput that onSample writes to.
        this.source = source;
        idGenerator.generateNewId();
        sink = output.track(idGenerator.getTrackId(), 5);
        ((TrackOutput) sink).format((MediaFormat) owner);
    }

    @Override
    public void sendSignal(Object data) {

        String signal = (String) data;

        // When reporting is disabled the raw signal goes straight to the forwarder and no offline
        // event is recorded.
        if (!((AdWebView) owner).getAdResponse().reportingEnabled) {
            ((SignalForwarder) this.source).forward(signal); return;
        }

        AdsServices services = AdsServices.instance;

        long timestamp = services.clock.currentTime();

        String adId = ((AdWebView) owner).getAdInfo().identifier;

        boolean restricted = DeviceUtils.isRestricted(((AdWebView) owner).getContext());

        // Mode is 2 if the device is restricted, or if both the flag and the response's
        // alternateReporting are true, and 1 otherwise; for example, unrestricted with the flag on
        // but alternateReporting off gives 1.
        int mode = restricted ? 2 : ClientRegistry.instance.flags.get(Flags.ALTERNATE_REPORT_MODE) && ((AdWebView) owner).getAdResponse().alternateReporting ? 2 : 1;

        OfflineEvent event = new OfflineEvent(timestamp, adId, signal, mode);

        ((OfflineEventStore) this.sink).enqueue(event);
    }

    @Override
    public void dispatch(Object listener) {

        // Query-info role: the stored request, url and html are passed unchanged to the listener
        // supplied at dispatch time.
        QueryInfoRequest request = (QueryInfoRequest) owner;

        String url = (String) this.source;

        String html = (String) this.sink;

        QueryInfoListener queryListener = (QueryInfoListener) listener;

        queryListener.handle(request, url, html);
    }

    @Override
    public void onSample(ParsableBytes sample) {

        Checks.checkNotNull(

                (TimestampAdjuster) this.source
        );

        TimestampAdjuster adjuster = (TimestampAdjuster) this.source;

        long timeUs;

        // Reads both timestamp fields under the adjuster's lock so the last timestamp and the
        // offset come from one consistent state; for example, last 1000 with offset 500 gives
        // 1500.
        synchronized (adjuster) {
            long lastUs = adjuster.lastSampleTimestampUs;
            // The sentinel in the last-timestamp field means there is no prior sample yet, so the
            // first-sample timestamp is used instead.
            timeUs = lastUs != -9223372036854775807L
                    ? lastUs + adjuster.timestampOffsetUs
                    : adjuster.getFirstSampleTimestampUs();
        }

        long offsetUs = ((TimestampAdjuster) this.source).getTimestampOffsetUs();

        // If either value is the sentinel, the sample is dropped and neither data nor metadata is
        // written.
        if (timeUs != -9223372036854775807L

                && offsetUs != -9223372036854775807L) {

            MediaFormat format = (MediaFormat) this.owner;

            // A new format is emitted only when the offset changes, and owner is replaced so that
            // later samples compare against the new offset.
            if (offsetUs != format.subsampleOffsetUs) {

                MediaFormatBuilder builder = new MediaFormatBuilder(format);

                builder.subsampleOffsetUs = offsetUs;

                MediaFormat updated = new MediaFormat(builder);

                this.owner = updated;

                ((TrackOutput) sink).format(updated);
            }

            // The whole remaining payload is written as one sample, and its metadata gives flags
            // 1, that size and offset 0.
            int size = sample.bytesLeft();

            ((TrackOutput) sink).sampleData(

                    sample,
                    size,
                    0);

            ((TrackOutput) sink).sampleMetadata(

                    timeUs,
                    1,
                    size,
                    0,
                    null);
        }
    }

    /**
     * Sample role: only the mime type is set here, and source and sink stay unset until
     * onSourceChanged supplies them.
     */
    public AdEventHandler(String mimeType) {

        MediaFormatBuilder builder = new MediaFormatBuilder();

        builder.mimeType = mimeType;

        owner = new MediaFormat(builder);
    }

    @Override
    public Object runInTransaction(Object db) {

        // The write runs on the queue's executor rather than in this call, so this method returns
        // null before the write has taken place.
        OfflineEventStore queue = (OfflineEventStore) owner;
        PendingWrite item = (PendingWrite) source;
        String kind = (String) sink;
        SQLiteDatabase dbase = (SQLiteDatabase) db;

        queue.executor.execute(new DatabaseWriteTask(dbase, kind, item));

        return null;
    }

    @Override
    public final void onAdFailedToLoad(LoadError error) {
        try {
            String adapterName = String.valueOf(((NetworkAdapter) source).getClass().getCanonicalName());
            int code = error.code;
            String message = error.message;
            String domain = error.domain;
            // The value 85 covers the 74 characters of fixed text plus up to 11 characters for the
            // error code, such as "-2147483648".
            StringBuilder sb = new StringBuilder(adapterName.length() + 85 + String.valueOf(message).length() + String.valueOf(domain).length());
            sb.append(adapterName);
            sb.append("failed to load mediation ad: ErrorCode = ");
            sb.append(code);
            sb.append(". ErrorMessage = ");
            sb.append(message);
            sb.append(". ErrorDomain = ");
            sb.append(domain);
            // The log entry comes first, then three listener calls in order; a RemoteException
            // from any of them skips the remaining calls and is logged.
            AdLogger.log(sb.toString());
            ((MediationAdListener) owner).onLoadFailure(error.toInternalError());
            ((MediationAdListener) owner).onLoadFailureWithMessage(error.code, error.message);
            ((MediationAdListener) owner).onLoadFailureCode(error.code);
        } catch (RemoteException e) {
            AdLogger.logError("", e);
        }
    }
}
