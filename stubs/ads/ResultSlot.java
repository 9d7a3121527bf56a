// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

public class ResultSlot<T> {

    public void set(Object value) {
    }

    public void publish(AdapterEvent event) {
    }
}
