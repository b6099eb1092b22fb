/*
 * Collects device, memory, screen, locale, app-version and storage-path facts into one static
 * instance and serves them through static getters. init() builds that instance from
 * AppActivity.instance. The constructor takes the activity and connectivity services, then runs
 * the init steps in a fixed order; each step fills its own fields and logs what it found. Screen
 * scaling picks one of three design resolutions from the aspect ratio and derives width and height
 * scale factors from it. The getters read the shared instance, so init() must run before them, and
 * release() drops it.
 */
package com.selneza.aow.utils.system;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.Display;

import com.selneza.aow.AppActivity;
import com.selneza.aow.R;
import com.selneza.aow.utils.data.DataUtils;
import com.selneza.aow.utils.net.NetUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.TimeZone;

//handle the info of device, i.e., OS, memory info, device model's info, UDID
public class DeviceInfo {
	
	private ConnectivityManager connectivityManager = null;
	/**
	 * Static, so it is shared by every instance. The constructor sets it before initialize()
	 * because initMemoryInfo reads it, and release() clears it.
	 */
	private static ActivityManager activityManager = null;
	/**
	 * Instance read by every static getter; null before init() and after release(). In that state
	 * only getScreenWidth and getScreenHeight avoid dereferencing it, returning 0.
	 */
	private static DeviceInfo me = null;
	
	//Screen
    private float designWidth = 960;
    /**
     * Default 960 x 640 design size; updateScreenSize replaces both values with one of three sizes
     * chosen by aspect ratio.
     */
    private float designHeight = 640;
	private int screenWidth, screenHeight;
	
	//Device and memory
	private String osVersion = "";
	private String deviceModel = "";
	/**
	 * Frequency read from cpu0's cpuinfo_max_freq, or 0 when it can't be read or parsed.
	 */
	private long cpuMaxFreq = 0;
	private String macAddress = "";
	private String udid = "";
	/**
	 * Filled by initMemoryInfo: totalMemory in bytes, heapSizePerApp in MB from getMemoryClass,
	 * and available memory and low-memory threshold in bytes, all taken once at startup.
	 */
	private long totalMemory = 0;
	private int heapSizePerApp = 0;
	private long availableMemory = 0;
	private long memoryThreshold = 0;
	
	//Screen
	private float heightScale = 1;
	/**
	 * Ratio of real screen size to the chosen design size; both stay 1 until updateScreenSize
	 * runs.
	 */
	private float widthScale = 1;
	
	//local
	private String language = null;
	private String country = null;
	private String timeZone = null;
	
	//App
	private String packageName = "";
	private String versionName = "";
	private int versionCode = 0;
	private String appName = "";
	
	//Path
	private String documentsPath = null;
	/**
	 * appPath and documentsPath sit on external storage, while homePath and tempPath are the app's
	 * internal files and cache dirs; initPaths sets and creates all four.
	 */
	private String appPath = null;
	private String homePath = null;
	private String tempPath = null;

	/**
	 * The two services come from the given activity, but the init steps read AppActivity.instance,
	 * so that must already be set.
	 */
	public DeviceInfo(Activity activity) {
		activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
		connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		initialize();
	}
	
	/**
	 * Picks a design size by width/height ratio: above 1.6388888 it uses 1136 x 640, below
	 * 1.4166667 it uses 1024 x 768, otherwise 960 x 640. For example, 1280 x 720 has a ratio of
	 * 1.778, which gives widthScale 1280/1136 ≈ 1.127 and heightScale 720/640 = 1.125. A portrait
	 * 720 x 1280 gives 0.5625 and lands in the 1024 x 768 branch.
	 */
	private void updateScreenSize() {
        Display display = AppActivity.instance.getWindowManager().getDefaultDisplay(); 
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		float screenRatio = (float)screenWidth / (float)screenHeight;
		if(screenRatio > 1.6388888f) { // 16 : 9
			designWidth = 1136;
			designHeight = 640;
		} else if(screenRatio < 1.4166667f) { //17: 12
			designWidth = 1024;
			designHeight = 768;
		} else { //3 : 2
			designWidth = 960;
			designHeight = 640;
		}
		widthScale = screenWidth / designWidth;
		heightScale = screenHeight / designHeight;
		AppLog.logVerbose("DeviceInfo", String.format("Screen size: %d x %d, widthScale: %f, heightScale: %f", screenWidth, screenHeight, widthScale, heightScale));
	}
	
	/**
	 * Language comes from DataUtils, while country and time-zone ID come straight from the JVM
	 * defaults.
	 */
	private void initLocaleInfo() {
		language = DataUtils.getDefaultLanguage();
		country = Locale.getDefault().getCountry();
		timeZone = TimeZone.getDefault().getID();
		
		AppLog.logVerbose("DeviceInfo", "Language: " + language);
		AppLog.logVerbose("DeviceInfo", "Country: " + country);
		AppLog.logVerbose("DeviceInfo", "TimeZone: " + timeZone);
	}
	
	/**
	 * If the package lookup fails, the exception is logged and versionName and versionCode keep
	 * their defaults "" and 0.
	 */
	private void initAppInfo() {
		appName = AppActivity.instance.getString(R.string.app_name);
		packageName = AppActivity.instance.getPackageName();
		PackageManager pm = AppActivity.instance.getPackageManager();
		try {
			PackageInfo pi = pm.getPackageInfo(packageName, 0);
			versionName = pi.versionName;
			versionCode = pi.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			AppLog.logException("DeviceInfo", e);
		}
		AppLog.logVerbose("DeviceInfo", String.format("VersionName: %s, versionCode: %d", versionName, versionCode));
	}
	
	/**
	 * Both external paths hang off the external storage root under a fixed game folder. mkdirs
	 * leaves an existing folder as it is.
	 */
	private void initPaths() {
		File extSdcardDir = Environment.getExternalStorageDirectory();
		appPath = extSdcardDir.getAbsolutePath() + "/gamever/ageofwarrior/AppOriginalData";
		documentsPath = extSdcardDir.getAbsolutePath() + "/gamever/ageofwarrior/Documents";
		homePath = AppActivity.instance.getFilesDir().getAbsolutePath();
		tempPath = AppActivity.instance.getCacheDir().getAbsolutePath();
		createDirectory(appPath);
		createDirectory(documentsPath);
		createDirectory(homePath);
		createDirectory(tempPath);
		
		AppLog.logInfo("DeviceInfo", String.format("appPath: %s\ndocPath: %s\nhomePath: %s\ntempPath: %s", appPath, documentsPath, homePath, tempPath));
	}
	
	/**
	 * Each call builds a fresh instance, replacing any earlier one and re-reading everything.
	 */
	public static void init() {
		me = new DeviceInfo(AppActivity.instance);
	}
	
	/**
	 * Any exception from File or mkdirs is logged and swallowed, so setup goes on for the
	 * remaining folders.
	 */
	private void createDirectory(String path) {
		try{
			File file = new File(path);
			file.mkdirs();
		}catch(Exception e){
			AppLog.logException("DeviceInfo", e);
		}
	}
	
	public static String getDocumentsPath() {
		return me.documentsPath;
	}
	
	public static String getAppPath(){
		return me.appPath;
	}
	
	public static float getWidthScale() {
		return me.widthScale;
	}
	
	public static float getHeightScale() {
		return me.heightScale;
	}
	
	public static int getScreenWidth() {
		return me != null ? me.screenWidth : 0;
	}
	
	public static int getScreenHeight() {
		return me != null ? me.screenHeight : 0;
	}
	
	public static String getLanguage() {
		return me.language;
	}
	
	public static String getCountry() {
		return me.country;
	}
	
	public static String getTimeZone() {
		return me.timeZone;
	}
	
	public static String getOsVersion() {
		return me.osVersion;
	}
	
	public static String getDeviceModel() {
		return me.deviceModel;
	}
	
	public static String getMacAddress() {
		return me.macAddress;
	}
	
	public static String getUdid() {
		return me.udid;
	}
	
	public static String getAppName() {
		return me.appName;
	}
	
	public static String getPackageName() {
		return me.packageName;
	}
	
	public static String getVersionName() {
		return me.versionName;
	}
	
	public static ConnectivityManager getConnectivityManager() {
		return me.connectivityManager;
	}
	
	/**
	 * A second call does nothing, since me is already null; connectivityManager is an instance
	 * field and is dropped together with me.
	 */
	public static void release() {
		if(me != null) {
			activityManager = null;
			me = null;
		}
	}
	
	private void initialize() {
		initDeviceInfo();
		initMemoryInfo();
		updateScreenSize();
		initLocaleInfo();
		initAppInfo();
		initPaths();
	}
	
	/**
	 * osVersion joins release and SDK level, so release "4.4.2" with SDK 19 gives "4.4.2_SDK_19".
	 * deviceModel joins brand, model and product with underscores.
	 */
	private void initDeviceInfo() {
		osVersion = String.format("%s_SDK_%d", android.os.Build.VERSION.RELEASE, android.os.Build.VERSION.SDK_INT);
		deviceModel = String.format("%s_%s_%s", Build.BRAND, Build.MODEL, Build.PRODUCT);
		cpuMaxFreq = readCpuMaxFreq();
		macAddress = readMacAddress();
		udid = readUdid();
		
		AppLog.logVerbose("DeviceInfo", String.format("osVersion: %s", osVersion));
		AppLog.logVerbose("DeviceInfo", String.format("deviceVersion: %s", deviceModel));
		AppLog.logVerbose("DeviceInfo", String.format("CPU max frequence: %d", cpuMaxFreq));
		AppLog.logVerbose("DeviceInfo", String.format("Mac Address: %s", macAddress));
		AppLog.logVerbose("DeviceInfo", String.format("UDID: %s", udid));
		AppLog.logVerbose("DeviceInfo", String.format("CPU_ABI: %s", android.os.Build.CPU_ABI));
		AppLog.logVerbose("DeviceInfo", String.format("CPU_ABI2: %s", android.os.Build.CPU_ABI2));
	}
	
	/**
	 * Parses the first line of /proc/meminfo, such as "MemTotal:  1917428 kB". It keeps the text
	 * after the colon, trims it and cuts at " kB" to get 1917428, in kilobytes. Only IOException
	 * is caught; it is logged and leaves 0.
	 */
	private long readTotalMemory()
	{  
		long memTotal = 0;
		try
		{
			FileReader fileReader = null;
			fileReader = new FileReader("/proc/meminfo");
	        BufferedReader bufferedReader = new BufferedReader( fileReader, 2048 );  
	        String line = bufferedReader.readLine();
	        line = line.substring(line.indexOf( ":" ) + 1);
	        line = line.trim();
	        int index = line.indexOf( " kB" );  
	        memTotal = Long.valueOf(line.substring( 0, index ));  
	        bufferedReader.close();  
		}
		catch(IOException e)
		{
			AppLog.logException("DeviceInfo", e);
		}
	    return memTotal;  
	}
	
	/**
	 * Runs cat on cpu0's cpuinfo_max_freq as a child process and appends its output in 24-byte
	 * reads. Each read converts the whole buffer, so a short read like "1512000\n" carries
	 * trailing zero bytes; trim() strips these because they sort below space, leaving 1512000
	 * (kHz). Parse failures return 0.
	 */
	private long readCpuMaxFreq () {
		String result = "";
		Process process = null;
		try {
			String[] args = {"/system/bin/cat", "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"};
			ProcessBuilder cmd = new ProcessBuilder(args);
			
			process = cmd.start();
			InputStream in = process.getInputStream();
			byte[] re = new byte[24];
			while(in.read(re) != -1){
				result = result + new String(re);
			}
			in.close(); 
		} catch (IOException ex) {
			AppLog.logException("DeviceInfo", ex);
			result = "";
		} finally {
			// Ends the child and closes all of its pipes, also after a read error.
			if (process != null) {
				process.destroy();
			}
		}
		
		// The IOException path also leaves result empty, so both a failed read and empty output
		// return 0 without parsing.
		if(result.equals("")) {
			return 0;
		}
		
		try {
			return Long.valueOf(result.trim());
		} catch (Exception e) {
			AppLog.logException("DeviceInfo", e);
			return 0;
		}
	}
	
	/**
	 * Returns "" when WifiManager has no connection info or no MAC; the debug line records which
	 * of the two was null.
	 */
	private String readMacAddress()
	{
		String macAddress = "";
		WifiManager wifi =(WifiManager)AppActivity.instance.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifi.getConnectionInfo();
		
		if(wifiInfo != null && wifiInfo.getMacAddress() != null) {
			macAddress = wifiInfo.getMacAddress();
		} else {
			AppLog.logDebug("DeviceInfo", String.format("wifiInfo == null? %s, wifiInfo.getMacAddress() == null? %s", wifiInfo == null, wifiInfo == null || wifiInfo.getMacAddress() == null));
		}

		return macAddress;
	}
	
	/**
	 * Concatenates the Android ID with Build.SERIAL and passes the result to NetUtils.md5Encode.
	 * The serial is read by reflection only above FROYO, and it stays "" if reflection fails, so
	 * the value then rests on the Android ID alone. A null Android ID is concatenated as the text
	 * "null".
	 */
	private String readUdid() {
		String androidID = Settings.Secure.getString(AppActivity.instance.getContentResolver(), Settings.Secure.ANDROID_ID);
		AppLog.logDebug("DeviceInfo", String.format("AndroidID: %s", androidID));
		String serialNo = "";
		if(android.os.Build.VERSION.SDK_INT>Build.VERSION_CODES.FROYO) {
			try {
				serialNo = Build.class.getField("SERIAL").get(null).toString();
				AppLog.logDebug("DeviceInfo", "Serial: " + serialNo);
			} catch (Exception e) {
				AppLog.logException("DeviceInfo", e);
			}
		}
		
		return NetUtils.md5Encode(androidID  + serialNo);
	}
	
	/**
	 * readTotalMemory returns kB, so multiplying by 1024 gives bytes: 1917428 kB becomes
	 * 1963446272.
	 */
	private void initMemoryInfo() {
		totalMemory = readTotalMemory() * 1024;
		heapSizePerApp = activityManager.getMemoryClass();
		ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
		activityManager.getMemoryInfo(outInfo);
		availableMemory = outInfo.availMem; 
		memoryThreshold = outInfo.threshold;
		AppLog.logVerbose("DeviceInfo", String.format("Total memory: %s", DataUtils.formatSize(totalMemory)));
		AppLog.logVerbose("DeviceInfo", String.format("Heapsize per app: %dMB", heapSizePerApp));
		AppLog.logVerbose("DeviceInfo", String.format("Current available memory: %s", DataUtils.formatSize(availableMemory)));
		AppLog.logVerbose("DeviceInfo", String.format("Threshold of available memory: %s", DataUtils.formatSize(memoryThreshold)));
		AppLog.logVerbose("DeviceInfo", "Is current state low memory: " + outInfo.lowMemory);
	}
}
