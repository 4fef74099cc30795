/*
 * Checks that a broadcast to wwNotificationReceiver posts a notification with the game's title, a
 * text in the device language, its icon and a content intent that opens wwInvadersActivity.
 */
package com.quaravik.wwlibandroid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.quaravik.jetrun_andgame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class wwNotificationReceiverTest
{
	/**
	 * Sends an explicit broadcast, idles the main looper so the receiver runs, then reads
	 * notification id 0 from the shadow manager. Start reuses this helper.
	 */
	public static Notification broadcast()
	{
		Context app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent(app, wwNotificationReceiver.class));
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
	}

	@Test
	public void broadcastPostsTheReminderThatOpensTheGame()
	{
		Notification notification = broadcast();
		assertEquals("Jet Run: City Defender", notification.extras.get(Notification.EXTRA_TITLE));
		assertEquals("The earth needs you!", notification.extras.get(Notification.EXTRA_TEXT));
		assertEquals(R.drawable.gc_title_arrow, notification.getSmallIcon().getResId());
		// The saved intent behind the pending intent has to name the game activity's class.
		assertEquals("com.quaravik.jetrun.wwInvadersActivity",
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	@Config(qualifiers = "fr")
	public void textFollowsTheLanguage()
	{
		assertEquals("LA TERRE A BESOIN DE VOUS!", broadcast().extras.get(Notification.EXTRA_TEXT));
	}

	@Test
	@Config(qualifiers = "nl")
	public void unlistedLanguageFallsBackToEnglish()
	{
		assertEquals("The earth needs you!", broadcast().extras.get(Notification.EXTRA_TEXT));
	}
}
