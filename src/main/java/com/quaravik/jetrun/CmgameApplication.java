/*
 * Loads the native library "megjb" once, as the application process starts.
 */
package com.quaravik.jetrun;

import android.app.Application;

public class CmgameApplication extends Application{
    @Override
    public void onCreate() {
    	System.loadLibrary("megjb");
    }
}
