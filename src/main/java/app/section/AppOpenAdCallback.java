package app.section;

import com.dravera.application.kouzaiv1.AppOpenManager;

public class AppOpenAdCallback extends i3.d_2 {
	public final AppOpenManager manager;
	
	
	@Override
	public void a(){
		manager.appOpenAd = null;
		AppOpenManager.isShowingAd = false;
		manager.loadAd();
	}
	
	@Override
	public void e(){
		AppOpenManager.isShowingAd = true;
	}
	
	@Override
	public void c(i3.a_2 error){
	}
	
	
	public AppOpenAdCallback(AppOpenManager owner){
		manager = owner;
	}
}
