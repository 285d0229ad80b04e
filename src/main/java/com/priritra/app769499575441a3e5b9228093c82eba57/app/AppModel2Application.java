/*
 * Application subclass that logs its creation and then fills Globals once per process, before any
 * activity is created.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app;

import android.app.Application;

import com.priritra.app769499575441a3e5b9228093c82eba57.Globals;
import com.priritra.app769499575441a3e5b9228093c82eba57.util.LogUtil;

public class AppModel2Application extends Application {

	@Override
	public void onCreate() {
		LogUtil.debug("AppModel2Application", "onCreate");
		super.onCreate();
		Globals.init(getApplicationContext());
	}
}
