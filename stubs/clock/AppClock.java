// Stand-in for an internal type of the bundled Google libraries; only what the fragments in ads/ and app/measurement/ call.
package clock;

public interface AppClock {

    long currentTime();
}
