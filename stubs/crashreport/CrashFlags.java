// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/core/ call.
package crashreport;

import flags.FlagDefinition;

public class CrashFlags {
    public static FlagDefinition<Boolean> enabled;
}
