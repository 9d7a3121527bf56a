// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package support;

public class ReportRequest {
    public String target;
}
