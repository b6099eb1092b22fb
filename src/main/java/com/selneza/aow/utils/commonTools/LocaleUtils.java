/*
 * Converts the game's short language tags into locale codes and gives a display name for a
 * language code.
 */
package com.selneza.aow.utils.commonTools;

import com.selneza.aow.AppActivity;
import com.selneza.aow.R;

public class LocaleUtils {
	
	public static String getLocalizedLanguageName(String currentLanguage) {
		String languageName =  currentLanguage;
		// Only "zh", in any letter case, gets a localized name from resources; any other code is
		// returned unchanged.
		if (currentLanguage.compareToIgnoreCase("zh") == 0) {
			languageName = AppActivity.instance.getString(R.string.setting_language_zh);
		}
		return languageName;
	}	
	
	public static String toLocaleCode(String language) {
		// Any tag not listed falls back to "en", e.g. "xx" returns "en"; a null tag throws on the
		// first equals.
		String myLocale = "en";
		if (language.equals("cn")) { // 简体中文
			myLocale = "zh_Hans";
		} else if (language.equals("zh")) { // 繁体中文
			myLocale = "zh_Hant";
		} else if (language.equals("jp")) { // 日文
			myLocale = "ja";
		} else if (language.equals("ger")) { // 德文
			myLocale = "de";
		} else if (language.equals("fr")) { // 法文
			myLocale = "fr";
		} else if (language.equals("kr")) {// 韩文
			myLocale = "ko";
		} else if (language.equals("it")) {// 意大利文
			myLocale = "it";
		} else if (language.equals("po")) { // 葡萄牙文
			myLocale = "pt";
		} else if (language.equals("sp")) { // 西班牙文
			myLocale = "es";
		}else if(language.equals("ru")){ // 俄语
			myLocale = "ru";
		}
		return myLocale;
	}

}
