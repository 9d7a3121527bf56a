// Stand-in for a Play services internal type; only what the fragments in app/api/ and app/measurement/ call.
package app.measurement;

public class ScreenInfo {
    public long screenId;
    public String screenName;
    public String screenClass;
}
