/*
 * Factory that returns the same configuration object it was given on every get call.
 */
package ads;

public final class ValueSupplier implements InstanceFactory {
    public final AdConfigurationData value;

    @Override
    public final Object get() {
        return this.value;
    }

    public ValueSupplier(AdConfigurationData value) {
        this.value = value;
    }
}
