// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package tasks;

import ads.ScheduledRefresher;

public class IndexedTask implements Runnable {

    public IndexedTask(ScheduledRefresher refresher, int index) {
    }

    public void run() {
    }
}
