/*
 * Tests the and-game path picked for operator 46000 through the static front: purchases, the store
 * page, sound and the quit prompt. Each check reads what is logged after the main looper has run.
 */
package com.quaravik.jetrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import java.lang.reflect.Field;

import cn.cmgame.billing.api.GameInterface;
import com.quaravik.wwlibandroid.wwInAppPurchaseUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AndGameTest
{
	@Test
	public void purchaseIsDoneOnlyWhenTheSdkAnswersPaid() throws Exception
	{
		wwInvadersActivity activity = Launch.launch("46000");
		// The SDK answers unpaid by default, and its answer is posted to the main looper, so
		// engine() has to idle the looper before the failure line appears.
		wwInAppPurchaseUtil.StartPurchase(activity, "003");
		assertEquals("purchase failure 003\n", Launch.engine());
		// paid is a package-private static of the SDK, so it is set by reflection.
		Field paid = GameInterface.class.getDeclaredField("paid");
		paid.setAccessible(true);
		paid.setBoolean(null, true);
		wwInAppPurchaseUtil.StartPurchase(activity, "004");
		// engine() returns the whole log so far, so the earlier failure line is still part of the
		// expected text.
		assertEquals("purchase failure 003\npurchase success 004\n", Launch.engine());
	}

	@Test
	public void storePageAsksTheSdk()
	{
		wwInAppPurchaseUtil.ShowStorePage(Launch.launch("46000"));
		assertEquals("viewMoreGames", ShadowLog.getLogsForTag("GameInterface").get(1).msg);
	}

	@Test
	public void soundFollowsTheSdkMusicSetting()
	{
		wwInvadersActivity activity = Launch.launch("46000");
		assertTrue(wwInAppPurchaseUtil.IsSoundOn(activity));
		// IsSoundOn has to follow this static SDK setting, not a value read at launch.
		GameInterface.setMusicEnabled(false);
		assertFalse(wwInAppPurchaseUtil.IsSoundOn(activity));
	}

	@Test
	public void quitShowsTheExitPromptAndCancelKeepsRunning()
	{
		wwInvadersActivity activity = Launch.launch("46000");
		activity.QuitGame();
		AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(prompt.isShowing());
		prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Idling runs whatever the Cancel click queued before the prompt and the activity state
		// are checked.
		Launch.engine();
		assertFalse(prompt.isShowing());
		assertFalse(activity.isFinishing());
	}
}
