/*
 * Serves as the Tinker application delegate. Once the base context is attached, it first runs
 * AppBootstrap.init and then installs Tinker through Bugly's Beta, and in onCreate it initialises
 * Bugly with the host Application. registerActivityCallbacks forwards lifecycle callbacks to that
 * same Application.
 */
package app.entry;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.tinker.entry.DefaultApplicationLike;

import startup.AppBootstrap;

public class TinkerAppLike extends DefaultApplicationLike {

	public static final String TAG = "e.y.b.b";

	public TinkerAppLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
		super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public void registerActivityCallbacks(Application.ActivityLifecycleCallbacks callbacks) {
		getApplication().registerActivityLifecycleCallbacks(callbacks);
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	@Override
	public void onBaseContextAttached(Context base) {
		// The superclass runs first, then AppBootstrap.init, and only after that
		// Beta.installTinker receives this delegate.
		super.onBaseContextAttached(base);
		AppBootstrap.init(base);
		Beta.installTinker(this);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Bugly.init(getApplication(), "YOUR_BUGLY_APP_ID", true);
	}
}
