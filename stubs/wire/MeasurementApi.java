// Stand-in for a Play services measurement internal type; only what the fragments in wire/ call.
package wire;

public class MeasurementApi {

    public void getMaxUserProperties(String packageName, BundleHandler handler) {
    }
}
