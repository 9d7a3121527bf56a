// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package phenotype;

public class PresentValue<T> implements OptionalValue {

    public PresentValue(T value) {
    }

    public boolean isPresent() {
        return false;
    }

    public Object get() {
        return null;
    }
}
