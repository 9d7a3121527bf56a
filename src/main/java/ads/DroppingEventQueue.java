/*
 * Buffers tracked events in an unbounded linked queue until it reaches a capacity read from a
 * flag, and sends formatting straight to the delegate sink. The constructor also schedules a
 * TaskRunner at a fixed rate, using an interval that comes from a second flag. Once the queue is
 * at capacity, the first rejected event becomes one marker event that carries its action. Later
 * events are dropped silently while the dropping flag stays set.
 */
package ads;

import java.util.HashMap;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DroppingEventQueue implements EventSink {
    public final int capacity;
    public final EventSink delegate;
    public final AtomicBoolean dropping;
    public final Queue<TrackedEvent> queue;

    public DroppingEventQueue(EventSink delegate, ScheduledExecutorService scheduledExecutorService) {
        this.delegate = delegate;
        this.queue = new LinkedBlockingQueue();
        Flag<Integer> capacityFlag = Flags.EVENT_QUEUE_CAPACITY;
        FlagConfig flagConfig = FlagConfig.INSTANCE;
        this.capacity = flagConfig.values.get(capacityFlag).intValue();
        this.dropping = new AtomicBoolean(false);
        Flag<Integer> intervalFlag = Flags.EVENT_QUEUE_INTERVAL_MS;
        int interval = flagConfig.values.get(intervalFlag).intValue();
        // The first run waits one interval, and then the task repeats every interval, in
        // milliseconds.
        scheduledExecutorService.scheduleAtFixedRate(new TaskRunner(this, 9), interval, interval, TimeUnit.MILLISECONDS);
    }

    @Override
    public final String format(TrackedEvent event) {
        return this.delegate.format(event);
    }

    // When the queue is full, a single marker event records the dropped one.
    @Override
    public final void enqueue(TrackedEvent event) {
        // The marker is offered past capacity, so the queue can hold capacity plus one. For
        // example, with capacity 100 and 100 queued, the marker makes it 101.
        if (this.queue.size() >= this.capacity) {
            // getAndSet lets only the caller that flips the flag from false add a marker, even
            // when calls run concurrently.
            if (this.dropping.getAndSet(true)) {
                return;
            }
            Queue<TrackedEvent> queue = this.queue;
            TrackedEvent droppedEvent = TrackedEvent.create("dropped_event");
            HashMap eventParams = (HashMap) event.toMap();
            if (eventParams.containsKey("action")) {
                droppedEvent.params.put("dropped_action", (String) eventParams.get("action"));
            }
            queue.offer(droppedEvent);
            return;
        }
        this.queue.offer(event);
    }
}
