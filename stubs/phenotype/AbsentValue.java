// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package phenotype;

public class AbsentValue {
    public static OptionalValue INSTANCE;
}
