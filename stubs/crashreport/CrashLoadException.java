// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/core/ call.
package crashreport;

public class CrashLoadException extends Exception {
}
