// Stand-in for a Play services base internal type; only what the fragments in app/api/ and app/common/ call.
package app.common;

public class DataResult {

    public DataResult(String name, int code, long value) {
    }
}
