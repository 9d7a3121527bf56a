/*
 * Serves two roles, depending on the constructor used. Built from stream metadata and a sync word,
 * it takes part in a binary search for a seek target: it peeks ahead for frame headers that begin
 * with the sync word and compares their sample numbers with the target. Built from two
 * PositionInfo values and a reason, it delivers a position discontinuity to a listener. The
 * Object-typed fields hold whatever the chosen constructor stored, and each role expects the
 * values set by its own constructor.
 */
package ads;

public final class MpegSeekExtractor implements ValueConsumer, TimestampSeeker {
    public final int syncWord;
    public final Object firstInfo;
    public final Object secondInfo;

    @Override
    public void onSeekFinished() {
    }

    // Peeks forward to the next valid frame header and returns its sample number.
    public long peekNextSampleNumber(SeekableInput input) {
        // Scans one byte at a time while more than 6 bytes remain before the end of input. Each
        // pass either stops on a valid header or advances the peek position by one byte.
        while (input.getPeekPosition() < input.getLength() + -6L) {
            StreamMetadata metadata = (StreamMetadata) this.firstInfo;
            int expectedSyncWord = this.syncWord;
            SampleNumberHolder sampleHolder = (SampleNumberHolder) this.secondInfo;
            long initialPosition = input.getPeekPosition();
            byte[] syncBytes = new byte[2];
            DefaultSeekableInput peekInput = (DefaultSeekableInput) input;
            peekInput.peekFully(syncBytes, 0, 2, false);
            // Reads the two peeked bytes as a big-endian 16-bit value and compares it with the
            // expected sync word. For example, bytes 0x12 and 0x34 give 0x1234.
            if (((syncBytes[0] & 0xff) << 8 | syncBytes[1] & 0xff) != expectedSyncWord) {
                input.resetPeek();
                // Resetting and then advancing returns the peek position to where this pass began,
                // so the one-byte advance at the end of the loop moves exactly one byte past that
                // start.
                peekInput.advancePeek((int) (initialPosition - input.getPosition()), false);
            } else {
                ParsableBytes preambleArray = new ParsableBytes(16);
                System.arraycopy(syncBytes, 0, preambleArray.data, 0, 2);
                // Up to 14 more bytes are peeked after the sync word into the 16-byte buffer. The
                // limit is set to the count returned by peekToLength, so the header check sees
                // only the bytes actually read.
                preambleArray.setLimit(FrameReader.peekToLength(input, preambleArray.data, 2, 14));
                input.resetPeek();
                peekInput.advancePeek((int) (initialPosition - input.getPosition()), false);
                // The header check receives the holder whose sampleNumber is returned below once
                // the loop stops, with the peek position left at the header start.
                if (FrameHeaderChecker.checkFrameHeader(preambleArray, metadata, expectedSyncWord, sampleHolder)) {
                    break;
                }
            }
            peekInput.advancePeek(1, false);
        }
        // Reaching the last 6 bytes without finding a header moves the peek position to the end of
        // input and reports the stream's total sample count, so a target beyond the last frame is
        // treated as lying before that count.
        if (input.getPeekPosition() >= input.getLength() + -6L) {
            long length = input.getLength();
            long position = input.getPeekPosition();
            ((DefaultSeekableInput) input).advancePeek((int) (length - position), false);
            return ((StreamMetadata) this.firstInfo).totalSamples;
        }
        return ((SampleNumberHolder) this.secondInfo).sampleNumber;
    }

    /**
     * Discontinuity form: the int is the reason later passed to onPositionDiscontinuity, along
     * with the old and new positions.
     */
    public MpegSeekExtractor(int syncWord, PositionInfo firstInfo, PositionInfo secondInfo) {
        this.syncWord = syncWord;
        this.firstInfo = firstInfo;
        this.secondInfo = secondInfo;
    }

    /**
     * Seeking form: the holder is created here and reused by every scan, so each scan overwrites
     * the previous sample number.
     */
    public MpegSeekExtractor(StreamMetadata mpegInfo, int expectedSyncWord) {
        this.firstInfo = mpegInfo;
        this.syncWord = expectedSyncWord;
        this.secondInfo = new SampleNumberHolder();
    }

    @Override
    public void accept(Object listener) {
        // Forwards the stored old position, new position and reason to the listener unchanged.
        int reason = this.syncWord;
        PositionInfo oldPosition = (PositionInfo)this.firstInfo;
        PositionInfo newPosition = (PositionInfo)this.secondInfo;
        ((PositionListener)listener).onPositionDiscontinuity(oldPosition, newPosition, reason);
    }

    @Override
    public SeekResult searchForTimestamp(SeekableInput input, long timeUs) {
        long timeUsFirst;
        long timeUsSecond;
        long positionSecond;
        SeekResult result;
        long position = input.getPosition();
        timeUsFirst = peekNextSampleNumber(input);
        positionSecond = input.getPeekPosition();
        int minBytes = Math.max(6, ((StreamMetadata) this.firstInfo).minFrameSize);
        ((DefaultSeekableInput) input).advancePeek(minBytes, false);
        timeUsSecond = peekNextSampleNumber(input);
        long afterSecond = input.getPeekPosition();
        if (timeUsFirst <= timeUs && timeUsSecond > timeUs) {
            result = SeekResult.targetFound(positionSecond);
        } else if (timeUsSecond <= timeUs) {
            result = SeekResult.underestimated(timeUsSecond, afterSecond);
        } else {
            result = SeekResult.overestimated(timeUsFirst, position);
        }
        return result;
    }
}
