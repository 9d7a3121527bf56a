/*
 * Signal task that reads a nanosecond timestamp by reflectively invoking a static method. It
 * records that timestamp on the shared message builder as the current value. When a start time was
 * given, it also records the start time and the difference between the two, and all of these
 * writes happen under a single lock on the builder.
 */
package ads;

import java.lang.reflect.InvocationTargetException;

public final class ElapsedTimeTask extends SignalTask {
    public final long startNanos;

    @Override
    public final void collect() throws IllegalAccessException, InvocationTargetException {
        // The method is invoked with a null receiver, so it must be static and return a Long. A
        // null result fails when it is unboxed.
        long elapsedTimeNanos = (Long) method.invoke(null);
        synchronized (this.builder) {
            MessageBuilder builder = this.builder;
            // The message is copied before the first write after it was shared, and needsCopy is
            // cleared so that later writes in this block skip the copy.
            if (builder.needsCopy) {
                builder.copyOnWrite();
                builder.needsCopy = false;
            }
            SignalMessage.setCurrentValue((SignalMessage) builder.message, elapsedTimeNanos);
            long startTimeNanos = this.startNanos;
            // A start of 0 means no start time was recorded, so only the current value is set. For
            // example, a start of 1000 and a current reading of 4500 give an elapsed value of
            // 3500.
            if (startTimeNanos != 0L) {
                MessageBuilder deltaBuilder = this.builder;
                long delta = elapsedTimeNanos - startTimeNanos;
                if (deltaBuilder.needsCopy) {
                    deltaBuilder.copyOnWrite();
                    deltaBuilder.needsCopy = false;
                }
                SignalMessage.setElapsedValue((SignalMessage) deltaBuilder.message, delta);
                MessageBuilder startBuilder = this.builder;
                long start = this.startNanos;
                if (startBuilder.needsCopy) {
                    startBuilder.copyOnWrite();
                    startBuilder.needsCopy = false;
                }
                SignalMessage.setStartValue((SignalMessage) startBuilder.message, start);
            }
        }
    }

    public ElapsedTimeTask(SignalCollector collector, SignalBuilder signalBuilder, long startNanos, int version) {
        super(collector, "", "", signalBuilder, version, 25);
        this.startNanos = startNanos;
    }
}
