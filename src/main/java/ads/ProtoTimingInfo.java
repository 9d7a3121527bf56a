/*
 * Lite protocol message holding two labels and three long timing values, each tracked by its own
 * presence bit. A static default instance is registered with LiteMessage when the class loads, and
 * it serves parsing, builder creation and default lookups. Parsing merges bytes into a fresh
 * message through the schema registry, then checks that the input ended cleanly and that the
 * message is initialized. Failures surface as InvalidMessageException. The static setters are the
 * only code here that writes the fields, and each records its field's presence bit.
 */
package ads;

import java.io.IOException;
import java.util.Objects;

public final class ProtoTimingInfo extends LiteMessage<ProtoTimingInfo, TimingInfoBuilder> implements MessageView {
    private static final ProtoTimingInfo DEFAULT_INSTANCE = new ProtoTimingInfo();
    /**
     * Bit 1 marks the primary label, 2 the secondary label, 4 the start time, 8 the end time and
     * 0x10 the duration. Setters OR their bit in and never clear it.
     */
    private int presenceBits;
    private long startTime;
    private long endTime;
    private long duration;
    /**
     * Labels start as empty strings and the setters reject null, so the label getters never return
     * null.
     */
    private String primaryLabel = "";
    private String secondaryLabel = "";

    static {
        // Registering here makes the default instance available to LiteMessage by class before any
        // parse or builder call.
        LiteMessage.registerDefaultInstance(ProtoTimingInfo.class, DEFAULT_INSTANCE);
    }

    public static ProtoTimingInfo parseFrom(ByteData bytes) {
        try {
            ProtoTimingInfo defaultInstance = ProtoTimingInfo.DEFAULT_INSTANCE;
            ExtensionTable extensionRegistry = ExtensionTable.getEmpty();
            LiteMessage message;
            try {
                CodedReader reader = bytes.newReader();
                // Code 4 maps to a new empty ProtoTimingInfo in dynamicMethod, and the schema
                // fills that new message.
                message = (LiteMessage) defaultInstance.dynamicMethod(4, null, null);
                try {
                    if (false) {
                        throw (InvalidMessageException) null;
                    }
                    MessageSchema schema = SchemaRegistry.INSTANCE.schemaFor(message.getClass());
                    ReaderAdapter adapter = reader.adapter;
                    // An adapter the reader already has is reused. Otherwise a new one is wrapped
                    // around the reader for this parse.
                    schema.mergeFrom(message, adapter == null ? new ReaderAdapter(reader) : adapter, extensionRegistry);
                    schema.makeImmutable(message);
                } catch (InvalidMessageException e) {
                    // An exception flagged fromReader is wrapped in a new InvalidMessageException.
                    // Any other InvalidMessageException passes through unchanged.
                    throw e.fromReader ? new InvalidMessageException(e) : e;
                } catch (IOException e) {
                    // An IO failure caused by an InvalidMessageException is unwrapped to that
                    // cause. Any other IO failure is wrapped in a new InvalidMessageException.
                    if (e.getCause() instanceof InvalidMessageException) {
                        throw (InvalidMessageException) e.getCause();
                    }
                    throw new InvalidMessageException(e);
                } catch (RuntimeException e) {
                    if (e.getCause() instanceof InvalidMessageException) {
                        throw (InvalidMessageException) e.getCause();
                    }
                    throw e;
                }
                try {
                    if (false) {
                        throw (InvalidMessageException) null;
                    }
                    // Requires the last tag read to be 0, so the bytes must end at a message
                    // boundary.
                    reader.checkLastTagWas(0);
                } catch (InvalidMessageException e) {
                    throw e;
                }
            } catch (InvalidMessageException e) {
                throw e;
            }
            LiteMessage.checkMessageInitialized(message);
            LiteMessage.checkMessageInitialized(message);
            return (ProtoTimingInfo) message;
        } catch (Throwable throwable) {
            // rethrow lets any Throwable, checked or not, leave this method without a throws
            // clause.
            throw rethrow(throwable);
        }
    }

    public static ProtoTimingInfo parseFromStream(ByteData bytes, ExtensionTable extensionRegistry) {
        return LiteMessage.parseMessage(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(int value, Object obj, Object obj2) {
        int method = value - 1;
        if (method != 0) {
            if (method != 2) {
                if (method != 3) {
                    if (method != 4) {
                        if (method != 5) {
                            return null;
                        }
                        return ProtoTimingInfo.DEFAULT_INSTANCE;
                    }
                    return new TimingInfoBuilder(null);
                }
                return new ProtoTimingInfo();
            }
            Object[] objects = {"", "", "", "", "", ""};
            ProtoTimingInfo defaultInstance = ProtoTimingInfo.DEFAULT_INSTANCE;
            return new MessageLayout(defaultInstance,
                    "",
                    objects);
        }
        return (byte) 1;
    }

    public static TimingInfoBuilder newBuilder() {
        return (TimingInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoTimingInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoTimingInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * This setter and the ones below are static and change the given message directly, setting the
     * field's presence bit along with its value.
     */
    public static void setPrimaryLabel(ProtoTimingInfo info, String primaryLabel) {
        Objects.requireNonNull(primaryLabel);
        info.presenceBits |= 1;
        info.primaryLabel = primaryLabel;
    }

    public static void setSecondaryLabel(ProtoTimingInfo info, String secondaryLabel) {
        Objects.requireNonNull(secondaryLabel);
        info.presenceBits |= 2;
        info.secondaryLabel = secondaryLabel;
    }

    public static void setStartTime(ProtoTimingInfo info, long startTime) {
        info.presenceBits |= 4;
        info.startTime = startTime;
    }

    public static void setEndTime(ProtoTimingInfo info, long endTime) {
        info.presenceBits |= 8;
        info.endTime = endTime;
    }

    public static void setDuration(ProtoTimingInfo info, long duration) {
        info.presenceBits |= 0x10;
        info.duration = duration;
    }

    public final String getPrimaryLabel() {
        return this.primaryLabel;
    }

    public final String getSecondaryLabel() {
        return this.secondaryLabel;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final long getDuration() {
        return this.duration;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
