/*
 * Application subclass that logs lifecycle callbacks and, once onCreate finishes, makes itself the
 * default uncaught-exception handler for all threads. Every uncaught throwable is logged with its
 * thread name and stack trace. It then goes to CommonUtils.killApp, then to the handler saved in
 * onCreate, and finally to System.exit(10).
 */
package com.selneza.aow.utils.system;

import android.app.Application;
import android.content.res.Configuration;
import android.util.Log;

import com.selneza.aow.utils.commonTools.CommonUtils;

import java.lang.Thread.UncaughtExceptionHandler;

public class GameApplication extends Application implements UncaughtExceptionHandler  {
	private UncaughtExceptionHandler previousHandler;
	
    @Override  
    public void onConfigurationChanged(Configuration newConfig) {  
    	AppLog.logWarning("GameApplication", "onConfigurationChanged");
        super.onConfigurationChanged(newConfig);  
    }  
	
	@Override
	public void onCreate() {
		AppLog.logWarning("GameApplication", " GameApplication onCreate");
		super.onCreate();
        Log.d("GameApplication", "GameApplication onCreate end .");
        Log.d("GameApplication", "GameApplication dexTool end .");
		// Installed after super.onCreate(), so any crash before this line reaches the platform
		// handler instead of this one; that handler is kept to hand crashes on to.
		previousHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}
	
	@Override  
    public void onLowMemory() {  
		AppLog.logWarning("GameApplication", "onLowMemory");
        super.onLowMemory();  
    } 
	
	@Override  
    public void onTerminate() {  
		AppLog.logWarning("GameApplication", "onTerminate");
        super.onTerminate();  
    } 
	
	/**
	 * The one place that decides which throwables are only logged as warnings; it returns false
	 * for all of them, so every crash takes the shutdown path.
	 */
	private boolean isCrashIgnored(Throwable ex) {
        return false;
    }
	
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		if(!isCrashIgnored(ex)) {
			AppLog.logError("GameApplication", String.format("Application crashed on thread: %s\nwith uncaught exception: %s", thread.getName(), Log.getStackTraceString(ex)));
			CommonUtils.killApp();
			// Handed on to the handler that was installed before onCreate replaced it.
			previousHandler.uncaughtException(thread, ex);
			System.exit(10);
		} else {
			AppLog.logWarning("GameApplication", String.format("Ignoring on thread: %s\n,exception: %s", thread.getName(), Log.getStackTraceString(ex)));
		}
	}
}
