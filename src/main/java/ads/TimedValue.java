/*
 * Pairs a count with a microsecond timestamp and a stream chunk.
 */
package ads;

public final class TimedValue {

    public int count;
    public long timestampUs;
    public StreamChunk payload;
}
