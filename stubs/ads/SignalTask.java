// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SignalTask {

    public SignalCollector collector;
    public Method method;
    public MessageBuilder builder;

    public SignalTask(SignalCollector collector, String className, String methodName, Object builder, int version, int signalId) {
    }

    public void collect() throws IllegalAccessException, InvocationTargetException {
    }

    public void reportMetrics() throws IllegalAccessException, InvocationTargetException {
    }
}
