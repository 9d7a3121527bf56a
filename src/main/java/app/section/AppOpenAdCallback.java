/*
 * Handles events from a full-screen app-open ad. When the ad shows, it sets the shared static
 * isShowingAd flag. When the ad is dismissed, it clears the manager's ad, resets the flag and
 * calls loadAd to fetch the next one.
 */
package app.section;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.dravera.application.kouzaiv1.AppOpenManager;

public class AppOpenAdCallback extends FullScreenContentCallback {
	public final AppOpenManager manager;
	
	
	@Override
	public void onAdDismissedFullScreenContent(){
		manager.appOpenAd = null;
		AppOpenManager.isShowingAd = false;
		manager.loadAd();
	}
	
	@Override
	public void onAdShowedFullScreenContent(){
		AppOpenManager.isShowingAd = true;
	}
	
	@Override
	public void onAdFailedToShowFullScreenContent(AdError error){
	}
	
	
	public AppOpenAdCallback(AppOpenManager owner){
		manager = owner;
	}
}
