/*
 * Base for components that are counted when constructed and may be marked initialized once. The
 * subclass's isSkipped() decides whether initialize() records anything.
 */
package app.measurement;

public abstract class Initializer extends BaseComponent {

    public boolean initialized;

    public Initializer(ServiceContext serviceContext) {
        super(serviceContext);
        // Each constructed instance raises the shared component count, even one that is later
        // skipped.
        this.serviceContext.componentCount++;
    }

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // A skipped component stays uninitialized, so a repeat initialize() does not throw, but
        // checkInitialized() still does.
        if (!isSkipped()) {
            this.serviceContext.initializedCount.incrementAndGet();
            initialized = true;
        }
    }

    public abstract boolean isSkipped();
}
