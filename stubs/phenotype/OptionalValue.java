// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package phenotype;

public interface OptionalValue {

    boolean isPresent();
    Object get();
}
