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

    public Object owner;
    public Object source;
    public Object sink;

    public AdEventHandler(Object owner, Object source, Object sink) {
        this.owner = owner;
        this.source = source;
        this.sink = sink;
    }

    public AdEventHandler(AdapterLoadWrapper sink, MediationAdListener owner, NetworkAdapter source) {
        this.sink = sink;
        this.owner = owner;
        this.source = source;
    }

    @Override
    public void onError(Throwable e) {

    }

    public AdEventHandler(AdComponentParent owner) {
        this.owner = owner;
    }

    public AdComponent buildComponent() {

        AdHelpers.checkRequirement((RequestModule) this.source, RequestModule.class);
        AdHelpers.checkRequirement((ModuleSettings) this.sink, ModuleSettings.class);

        RequestModule adsRequestModule = (RequestModule) this.source;

        ModuleSettings preload = (ModuleSettings) this.sink;

        return new AdComponent((AdComponentParent) this.owner, preload, new AdHelpers(null),

                new AdHelpers(null),
                adsRequestModule,
                new DefaultModule(null),
                null,
                null

               );
    }

    @Override
    public void onSourceChanged(TimestampAdjuster source, ExtractorOutput up, TrackIdGenerator initializationChunk) {
        this.source = source;
        initializationChunk.generateNewId();
        sink = up.track(initializationChunk.getTrackId(), 5);
        ((TrackOutput) sink).format((MediaFormat) owner);
    }

    @Override
    public void sendSignal(Object data) {

        String s = (String) data;

        if (!((AdWebView) owner).getAdResponse().reportingEnabled) {
            ((SignalForwarder) this.source).forward(s); return;
        }

        AdsServices q = AdsServices.instance;

        long c = q.clock.currentTime();

        String s1 = ((AdWebView) owner).getAdInfo().identifier;

        boolean e = DeviceUtils.isRestricted(((AdWebView) owner).getContext());

        int mode = e ? 2 : ClientRegistry.instance.flags.get(Flags.ALTERNATE_REPORT_MODE) && ((AdWebView) owner).getAdResponse().alternateReporting ? 2 : 1;

        OfflineEvent context = new OfflineEvent(c, s1, s, mode);

        ((OfflineEventStore) this.sink).enqueue(context);
    }

    @Override
    public void dispatch(Object listener) {

        QueryInfoRequest that = (QueryInfoRequest) owner;

        String url = (String) this.source;

        String html = (String) this.sink;

        QueryInfoListener binder = (QueryInfoListener) listener;

        binder.handle(that, url, html);
    }

    @Override
    public void onSample(ParsableBytes sample) {

        Checks.checkNotNull(

                (TimestampAdjuster) this.source
        );

        TimestampAdjuster adjuster = (TimestampAdjuster) this.source;

        long timeUs;

        synchronized (adjuster) {
            long lastUs = adjuster.lastSampleTimestampUs;
            timeUs = lastUs != -9223372036854775807L
                    ? lastUs + adjuster.timestampOffsetUs
                    : adjuster.getFirstSampleTimestampUs();
        }

        long durationUs = ((TimestampAdjuster) this.source).getTimestampOffsetUs();

        if (timeUs != -9223372036854775807L

                && durationUs != -9223372036854775807L) {

            MediaFormat format = (MediaFormat) this.owner;

            if (durationUs != format.subsampleOffsetUs) {

                MediaFormatBuilder builder = new MediaFormatBuilder(format);

                builder.subsampleOffsetUs = durationUs;

                MediaFormat updated = new MediaFormat(builder);

                this.owner = updated;

                ((TrackOutput) sink).format(updated);
            }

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

    public AdEventHandler(String kind) {

        MediaFormatBuilder builder = new MediaFormatBuilder();

        builder.mimeType = kind;

        owner = new MediaFormat(builder);
    }

    @Override
    public Object runInTransaction(Object db) {

        OfflineEventStore queue = (OfflineEventStore) owner;
        PendingWrite item = (PendingWrite) source;
        String kind = (String) sink;
        SQLiteDatabase dbase = (SQLiteDatabase) db;

        queue.executor.execute(new DatabaseWriteTask(dbase, kind, item));

        return null;
    }

    @Override
    public final void onAdFailedToLoad(LoadError mediationErrorCode) {
        try {
            String valueOf = String.valueOf(((NetworkAdapter) source).getClass().getCanonicalName());
            int a = mediationErrorCode.code;
            String b = mediationErrorCode.message;
            String c = mediationErrorCode.domain;
            StringBuilder sb = new StringBuilder(valueOf.length() + 85 + String.valueOf(b).length() + String.valueOf(c).length());
            sb.append(valueOf);
            sb.append("failed to load mediation ad: ErrorCode = ");
            sb.append(a);
            sb.append(". ErrorMessage = ");
            sb.append(b);
            sb.append(". ErrorDomain = ");
            sb.append(c);
            AdLogger.log(sb.toString());
            ((MediationAdListener) owner).onLoadFailure(mediationErrorCode.toInternalError());
            ((MediationAdListener) owner).onLoadFailureWithMessage(mediationErrorCode.code, mediationErrorCode.message);
            ((MediationAdListener) owner).onLoadFailureCode(mediationErrorCode.code);
        } catch (RemoteException e) {
            AdLogger.logError("", e);
        }
    }
}
