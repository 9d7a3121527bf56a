// Stand-in for a Play services base internal type; only what the fragments in app/api/ call.
package ads;

public class VideoLoader {
    public VideoEventListener eventListener;
    public AdSettings settings;
}
