/*
 * Sits in the library package, so it can replace the package-private m_iap. Covers loading the
 * engine library when the app starts, the default store when the operator matches no carrier, the
 * mapping from operator to carrier, and the forwarding of lifecycle events and activity results
 * from wwActivity.
 */
package com.quaravik.wwlibandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NativeActivity;
import android.content.Context;
import android.content.Intent;

import com.quaravik.jetrun.Launch;
import com.quaravik.jetrun.wwInvadersActivity;
import com.quaravik.wwlibandroid.iap.wwIAP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OtherCarrierTest
{
	@Test
	public void appStartLoadsTheEngineLibrary()
	{
		RuntimeEnvironment.getApplication();
		// JniPurchaseDone is native, so this call succeeds only once application start has loaded
		// the engine library.
		wwInAppPurchaseUtil.JniPurchaseDone(true, "001");
		assertEquals("purchase success 001\n", Launch.engine());
	}

	@Test
	public void otherOperatorEnablesNoProvider()
	{
		// This operator matches no case in getCarrierType, and the test expects the default wwIAP
		// result: inventory failure and sound off.
		wwInvadersActivity activity = Launch.launch("310260");
		wwInAppPurchaseUtil.LoadStore(activity, null);
		assertEquals("inventory failure\n", Launch.engine());
		assertFalse(wwInAppPurchaseUtil.IsSoundOn(activity));
	}

	@Test
	public void carrierTypeFollowsTheSimOperator()
	{
		Context app = RuntimeEnvironment.getApplication();
		Launch.setSimOperator("46007");
		assertEquals("ChinaMobile", wwInAppPurchaseUtil.getCarrierType(app));
		Launch.setSimOperator("46006");
		assertEquals("ChinaUnicom", wwInAppPurchaseUtil.getCarrierType(app));
		Launch.setSimOperator("46011");
		assertEquals("ChinaTelecom", wwInAppPurchaseUtil.getCarrierType(app));
		// An empty operator falls to the default case.
		Launch.setSimOperator("");
		assertEquals("Other", wwInAppPurchaseUtil.getCarrierType(app));
	}

	@Test
	public void lifecycleAndResultsReachTheCurrentStore()
	{
		// A plain intent into a task-root instance goes through full setup before the store is
		// replaced.
		ActivityController<wwInvadersActivity> controller = Launch.launch("310260", new Intent(), true);
		final StringBuilder calls = new StringBuilder();
		// The recorder is swapped in after launch, so it sees only the events that follow and
		// records their order.
		wwInAppPurchaseUtil.m_iap = new wwIAP()
		{
			public void OnPause(NativeActivity context) {calls.append("pause ");}
			public void OnResume(NativeActivity context) {calls.append("resume ");}
			public void OnActivityResult(int requestCode, int resultCode, Intent data) {calls.append("result " + requestCode);}
		};
		controller.pause().resume();
		Intent request = new Intent("pick");
		controller.get().startActivityForResult(request, 7);
		// The result goes to onActivityResult, which has to pass the request code 7 on unchanged.
		shadowOf(controller.get()).receiveResult(request, Activity.RESULT_OK, null);
		assertEquals("pause resume result 7", calls.toString());
	}
}
