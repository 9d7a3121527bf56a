// Stand-in for a Play services base internal type; only what the fragments in app/api/ call.
package app.runners;

public class RunnerSpec {
    public int kind;
    public Object argument;
}
