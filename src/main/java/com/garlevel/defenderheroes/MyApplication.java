package com.garlevel.defenderheroes;

import androidx.multidex.MultiDexApplication;

/**
 * Extends MultiDexApplication; onCreate adds nothing to the superclass.
 */
public class MyApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
