// Stand-in for a Play services internal type; only what the fragments in app/api/ and app/measurement/ call.
package app.measurement;

public class Flags {
    public static Flag<Double> APP_RATE;
    public static Flag<Long> longFlag;
}
