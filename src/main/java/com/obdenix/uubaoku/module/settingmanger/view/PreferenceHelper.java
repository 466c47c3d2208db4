/*
 * Lazily created shared wrapper over the app's default SharedPreferences for single string and
 * boolean values. One Editor made in the constructor is reused, and each put calls commit, which
 * writes synchronously before returning. Missing keys read as null for strings and false for
 * booleans.
 */
package com.obdenix.uubaoku.module.settingmanger.view;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.obdenix.uubaoku.misc.App;

public class PreferenceHelper {
    private static PreferenceHelper instance;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public static PreferenceHelper getInstance() {
        if (instance == null) {
            synchronized (PreferenceHelper.class) {
                if (instance == null) {
                    instance = new PreferenceHelper();
                }
            }
        }
        return instance;
    }

    public PreferenceHelper() {
        // App.getContext must already return a usable context when the first instance is built.
        preferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        editor = preferences.edit();
    }

    public void putString(String key, String value){
        editor.putString(key, value);
        editor.commit();
    }
    public String getString(String key){
        return  preferences.getString(key,null);
    }
    public void putBoolean(String key ,boolean value){
        editor.putBoolean(key,value);
        editor.commit();
    }
    public Boolean getBoolean(String key){
        return  preferences.getBoolean(key,false);
    }
}
