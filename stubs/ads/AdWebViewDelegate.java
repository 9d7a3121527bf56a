// Stand-in for a Play services base internal type; only what the fragments in app/api/ call.
package ads;

public class AdWebViewDelegate {

    public void prepare() {
    }

    public VideoControllerImpl getVideoController() {
        return null;
    }
}
