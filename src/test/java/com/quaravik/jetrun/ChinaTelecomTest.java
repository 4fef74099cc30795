/*
 * Checks the China Telecom setup picked for operator 46003: the product list the store reports,
 * and that quitting leaves the activity running.
 */
package com.quaravik.jetrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.quaravik.wwlibandroid.wwInAppPurchaseUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChinaTelecomTest
{
	@Test
	public void launchRegistersTheChinaTelecomListForTheStore()
	{
		wwInvadersActivity activity = Launch.launch("46003");
		wwInAppPurchaseUtil.LoadStore(activity, null);
		// The log must show the success line and then each product id in this order.
		assertEquals("inventory success\nproduct 5146211\nproduct 5146212\nproduct 5146213\nproduct 5146217\n"
				+ "product 5146218\nproduct TOOL9\nproduct TOOL10\nproduct TOOL11\n", Launch.engine());
	}

	@Test
	public void quitHandsShutdownToTheStore()
	{
		wwInvadersActivity activity = Launch.launch("46003");
		activity.QuitGame();
		// The activity is not finishing right after the quit call.
		assertFalse(activity.isFinishing());
	}
}
