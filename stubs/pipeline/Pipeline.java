// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package pipeline;

import ads.ConfiguredStage;
import ads.InputStage;
import ads.OutputStage;
import ads.ParseStage;
import hooks.StageHook;
import stages.WrappedStage;

public class Pipeline {

    public Pipeline(InputStage input, ParseStage parse, WrappedStage wrapped, ConfiguredStage configured, OutputStage output, StageHook hook) {
    }
}
