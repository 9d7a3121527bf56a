// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ and ads/core/ call.
package ads;

public interface PendingResult<T> {
}
