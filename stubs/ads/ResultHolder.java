// Stand-in for a Play services base internal type; only what the fragments in app/api/ call.
package ads;

public class ResultHolder {
    public Object value;
}
