// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package pipeline;

public interface PipelineFactory {

    void attachTo(Object object);
}
