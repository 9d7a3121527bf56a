// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

public interface SectionReader {

    void onSourceChanged(TimestampAdjuster source, ExtractorOutput output, TrackIdGenerator idGenerator);
    void onSample(ParsableBytes sample);
}
