/*
 * Task that asks the service's measurement API for the maximum number of user properties of a
 * package and sends the answer to a bundle handler.
 */
package wire;

import java.util.Objects;

public final class GetMaxUserPropertiesTask extends AbstractTask {
    public final String packageName;
    public final BundleHandler handler;
    public final AppService service;

    public GetMaxUserPropertiesTask(AppService service, String packageName, BundleHandler handler) {
        super(service, true);
        this.service = service;
        this.packageName = packageName;
        this.handler = handler;
    }

    @Override
    public final void execute() {
        MeasurementApi api = this.service.api;
        // Throws NullPointerException with the message null reference if the service has no API.
        Objects.requireNonNull(api, "null reference");
        api.getMaxUserProperties(this.packageName, this.handler);
    }

    @Override
    public final void onError() {
        this.handler.handleBundle(null);
    }

}
