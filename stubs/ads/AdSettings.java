// Stand-in for an internal type of the bundled Google libraries; only what the fragments in ads/ and app/api/ call.
package ads;

public class AdSettings {
    public boolean logExceptions;
}
