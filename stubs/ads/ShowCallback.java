// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

public abstract class ShowCallback implements ShowListener {
}
