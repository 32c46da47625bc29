/*
 * Stores the application context in a static field when the process starts; the field is null
 * until onCreate has run.
 */
package org.akanework.symphonica;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for code that runs outside a component.
 */
public class SymphonicaApplication extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
