/*
 * Static helpers for first-run data setup: formatting byte counts, unpacking a bundled zip asset
 * to external storage with progress reports, and a shared-preferences store. initUserLanguage must
 * run first, because it creates prefs and prefsEditor, which getPrefs, the put methods,
 * getUserLanguage and needsUpgrade all read. needsUpgrade caches the installed versionCode, and
 * startUnzip clears KEY_HAS_UNZIP_DATA and launches UnzipThread. That thread stores both the flag
 * and versionCode once unzip succeeds. Progress and outcome reach the UI only as messages on
 * AppActivity.handler.
 */
package com.selneza.aow.utils.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.selneza.aow.AppActivity;
import com.selneza.aow.utils.commonTools.LocaleUtils;
import com.selneza.aow.utils.system.AppLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.zip.Adler32;
import java.util.zip.CheckedInputStream;
import java.util.zip.CheckedOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class DataUtils {
	public static final String dataPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/gamever/ageofwarrior/AppOriginalData";
	
    /**
     * Both fields are set only by initPrefs and cleared by reset; they are null in between.
     */
    private static SharedPreferences prefs;
    private static SharedPreferences.Editor prefsEditor;

    public static SharedPreferences getPrefs(){
        return prefs;
    }
	
	public static String formatSize(long size) {
		return formatSize(size, false);
	}
	
	/**
	 * Divides by 1024 while the value exceeds 900, up to PB, then picks decimals by magnitude:
	 * 1,500,000 becomes 1464.8 KB, then 1.43 MB, printed "1.43MB", or "1.4MB" with ignoreFraction.
	 * Values of 100 or more always print with no decimals, and values below 1 print with two, so
	 * 950 gives "0.93KB".
	 */
	public static String formatSize(long size, boolean ignoreFraction) {
		String unit = "B";
		float number = size;

		if (number > 900) {
			number = number / 1024;
			unit = "KB";
		}

		if (number > 900) {
			number = number / 1024;
			unit = "MB";
		}

		if (number > 900) {
			number = number / 1024;
			unit = "GB";
		}

		if (number > 900) {
			number = number / 1024;
			unit = "TB";
		}

		if (number > 900) {
			number = number / 1024;
			unit = "PB";
		}

		String output;
		if (number < 1) {
			output = String.format("%.2f", number) + unit;
		} else if (number < 10) {
			if (ignoreFraction) {
				output = String.format("%.1f", number) + unit;
			} else {
				output = String.format("%.2f", number) + unit;
			}
		} else if (number < 100) {
			if (ignoreFraction) {
				output = String.format("%.0f", number) + unit;
			} else {
				output = String.format("%.2f", number) + unit;
			}
		} else {
			output = String.format("%.0f", number) + unit;
		}

		return output;
	}
	
	/**
	 * Extracts every entry of asset zipPath beneath dir, creating dir first. Without force, any
	 * entry whose target already exists is skipped, and its bytes are not counted toward progress.
	 */
	public static void unzip(Context context, String zipPath, String dir, boolean force) throws IOException{
        File parent = new File(dir);
        if (!parent.exists()) 
        {
            parent.mkdirs();
        }
        
		InputStream inputStream = context.getAssets().open(zipPath);
        CheckedInputStream checksum = new CheckedInputStream(inputStream, new Adler32());
        BufferedInputStream bis = new BufferedInputStream(checksum);
        ZipInputStream zis = new ZipInputStream(bis);
        ZipEntry ze = null;
        float readSize = 0.0f;
        int prePercentage = 0;
        // expected total size of the unpacked data in bytes, used for the progress percentage
        final float originalSize = 5.0895316E07F;
        byte[] buffer = new byte[20 * 1024];
        while ((ze = zis.getNextEntry()) != null) {
            
            if (ze.isDirectory()) {
            	File unzipFile = new File(dir + File.separator + ze.getName());
            	
                if (!force && unzipFile.exists()) {
                    continue;
                }
        
                unzipFile.mkdir();
                continue;
                
            } else {
            	// createNewFile needs the parent folder to exist, so a directory entry or an
            	// existing folder must come before each file's entry.
            	File unzipFile = new File(dir + File.separator + ze.getName());
            	
                if (!force && unzipFile.exists()) {
                    continue;
                }
        
                unzipFile.createNewFile();
                FileOutputStream fos = new FileOutputStream(unzipFile);
                CheckedOutputStream unChecksum = new CheckedOutputStream(fos, new Adler32());
                OutputStream bos = new BufferedOutputStream(unChecksum);
                while (true) {
                    int readed = zis.read(buffer);
                    if (readed <= 0){
                        break;
                    }
                    
                    bos.write(buffer, 0, readed);
                    
                    readSize += readed;
                    int percentage = (int)((readSize * 100f) / originalSize);
                    // Posts message 8002 with the new percentage in arg1 only when the
                    // whole-number value changes, so at most about one message is sent per
                    // percent.
                    if(prePercentage != percentage){
                    	prePercentage = percentage;
                    	AppActivity.handler.sendMessage(AppActivity.handler.obtainMessage(8002, percentage, 0));
                    }
                }
                bos.close();
            }
        }
        zis.close();
    }
	
    /**
     * Each put commits synchronously on the calling thread; prefsEditor must have been set by
     * initUserLanguage and not cleared by reset.
     */
    public static void putInt(String key, int value){
        prefsEditor.putInt(key,value);
        prefsEditor.commit();
    }
    public static void putString(String key, String value){
        prefsEditor.putString(key,value);
        prefsEditor.commit();
    }
    public static void putBoolean(String key, boolean value){
        prefsEditor.putBoolean(key,value);
        prefsEditor.commit();
    }
    

    public static void initUserLanguage(){
    	initPrefs();
    	// The defaults are rewritten on each call until an unzip has completed and set
    	// KEY_HAS_UNZIP_DATA.
    	if(!prefs.getBoolean("KEY_HAS_UNZIP_DATA", false)){
    		prefsEditor.putBoolean("BUILD", true);
    		prefsEditor.putBoolean("COMBAT", true);
    		prefsEditor.putString("KEY_USER_SET_LANGUAGE", getDefaultLanguage());
    		prefsEditor.commit();
    	}
    }
    
	public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().compareTo(Environment.MEDIA_MOUNTED) == 0;
    }
    
    /**
     * Filled in by needsUpgrade and persisted by UnzipThread after a successful unzip; it keeps
     * its last value if the package lookup fails.
     */
    static int versionCode = 0;
    public static boolean needsUpgrade(){
        PackageManager manager = AppActivity.instance.getPackageManager();
        try {
            PackageInfo info = 
                manager.getPackageInfo(AppActivity.instance.getPackageName(), 0);
            versionCode = info.versionCode;
            
        } catch (PackageManager.NameNotFoundException e) {
        	AppLog.logException("DataUtils", e);
        }
        
        // The value is -1 when nothing is stored, so a fresh install always reports an upgrade
        // once versionCode is at least 0.
        int currentCode =  getPrefs().getInt("KEY_CURRENT_VERSION_CODE", -1);
        return currentCode < versionCode;
    }
	public static void startUnzip(){
        // The flag is cleared before the thread starts, so it stays false if extraction fails or
        // the process dies before UnzipThread sets it.
        putBoolean("KEY_HAS_UNZIP_DATA", false);
        new UnzipThread().start();
    }
	
	public static String getDefaultLanguage(){
		return LocaleUtils.getLocalizedLanguageName(Locale.getDefault().getLanguage());
	}
	 
	public static String getUserLanguage(){
        // Falls back to the device-locale default when no language has been stored.
        return prefs.getString("KEY_USER_SET_LANGUAGE", getDefaultLanguage());
    }

    /**
     * After this, initUserLanguage must run again before any access to the preferences.
     */
    public static void reset(){
        prefs = null;
        prefsEditor = null;
    }

    private static void initPrefs(){
        prefs = AppActivity.instance.getSharedPreferences("ageofwarriors_config", 
                                      Context.MODE_PRIVATE);
        
        prefsEditor = prefs.edit();
    }
}
