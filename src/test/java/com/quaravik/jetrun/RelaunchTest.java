/*
 * Checks that a launcher MAIN intent into an instance that is not task root finishes at once
 * without store setup, while a plain intent in the same case goes through setup.
 */
package com.quaravik.jetrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.quaravik.wwlibandroid.wwInAppPurchaseUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RelaunchTest
{
	@Test
	public void onlyALauncherRelaunchIntoANonRootInstanceSkipsTheSetupAndCloses()
	{
		wwInvadersActivity activity = Launch.launch("46001", new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), false).get();
		assertTrue(activity.isFinishing());
		wwInAppPurchaseUtil.LoadStore(activity, null);
		// Without setup, the store reports inventory failure.
		assertEquals("inventory failure\n", Launch.engine());

		activity = Launch.launch("46001", new Intent(), false).get();
		assertFalse(activity.isFinishing());
		wwInAppPurchaseUtil.LoadStore(activity, null);
		// endsWith is used because engine() still holds the failure line from the first launch.
		assertTrue(Launch.engine().endsWith("inventory success\nproduct 001\nproduct 002\nproduct 003\nproduct 007\n"
				+ "product 008\nproduct 009\nproduct 010\nproduct 011\n"));
	}
}
