// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package phenotype;

import java.util.Map;

public class HermeticOverrides {

    public HermeticOverrides(Map<String, Map<String, String>> hashMap) {
    }
}
