/*
 * Collects view metrics as part of a signal. It calls the task's reflected method with the view,
 * the display metrics and a feature flag, and parses the returned string into separate values. It
 * copies those values into a ViewMetrics message, adding the extra value only when the flag is on.
 * The built message is then stored in the task's own signal builder.
 */
package ads;

import android.util.DisplayMetrics;
import android.view.View;

import java.lang.reflect.InvocationTargetException;

public final class ViewMetricsTask extends SignalTask {

    public final View view;

    /**
     * The two fixed strings and the value 57 are passed to SignalTask unchanged; if view is null,
     * reportMetrics adds nothing.
     */
    public ViewMetricsTask(SignalCollector collector, SignalSink signals, int version, View view) {
        super(collector, "Rh7wPiyt0Q0zAefasWAQ/36LhULiVi3U1eCO9K34euxkll+3xBb3q2iaqyDuAy33",
                "Kmv9uscZLQkY9DcwgermeDphrIGnHnQJYdRAudw6Thg=",
                signals, version, 57);

        this.view = view;
    }

    @Override
    public final void reportMetrics()

            throws IllegalAccessException, InvocationTargetException {

        if (this.view != null) {

            // The flag is both passed into the reflected call and used to decide whether the extra
            // field is set.
            Boolean enabled = ClientRegistry.instance.flags.get(Flags.EXTENDED_VIEW_METRICS);

            DisplayMetrics metrics = collector.context

                    .getResources()

                    .getDisplayMetrics();

            // The method is invoked as a static method with a null receiver; reflection failures
            // propagate through the declared exceptions, and the result must be a String.
            String metricsText = (String) method.invoke(null, view,
                    metrics,
                    enabled);

            ViewMetricValues strings = new ViewMetricValues(metricsText);

            MessageBuilder metricsBuilder = ViewMetrics.newBuilder();

            // each setter copies the message first if the builder was already built
            if (metricsBuilder.isBuilt) {
                metricsBuilder.copyOnWrite();
                metricsBuilder.isBuilt = false;
            }
            ViewMetrics.setPrimary((ViewMetrics) metricsBuilder.instance, strings.primary);

            if (metricsBuilder.isBuilt) {
                metricsBuilder.copyOnWrite();
                metricsBuilder.isBuilt = false;
            }
            ViewMetrics.setSecondary((ViewMetrics) metricsBuilder.instance, strings.secondary);

            if (metricsBuilder.isBuilt) {
                metricsBuilder.copyOnWrite();
                metricsBuilder.isBuilt = false;
            }
            ViewMetrics.setTertiary((ViewMetrics) metricsBuilder.instance, strings.tertiary);

            // The extra value is copied only when the flag is on; otherwise that field keeps its
            // default.
            if (enabled) {
                if (metricsBuilder.isBuilt) {
                    metricsBuilder.copyOnWrite();
                    metricsBuilder.isBuilt = false;
                }
                ViewMetrics.setExtra((ViewMetrics) metricsBuilder.instance, strings.extra);
            }

            MessageBuilder signalBuilder = this.builder;

            ViewMetrics built = (ViewMetrics) metricsBuilder.build();

            // The same copy-before-write guard is applied to the task's own builder before the
            // metrics are stored in it.
            if (signalBuilder.isBuilt) {
                signalBuilder.copyOnWrite();
                signalBuilder.isBuilt = false;
            }

            SignalMessage.setViewMetrics((SignalMessage) signalBuilder.instance, built);

        }
    }
}
