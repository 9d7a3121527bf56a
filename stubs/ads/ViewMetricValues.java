// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

public class ViewMetricValues {

    public String primary;
    public String secondary;
    public String tertiary;
    public String extra;

    public ViewMetricValues(String encoded) {
    }
}
