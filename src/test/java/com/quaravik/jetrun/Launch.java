package com.quaravik.jetrun;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Test helper: the host's part of a launch, and what the engine stand-in received. */
public class Launch
{
	public static ActivityController<wwInvadersActivity> launch(String simOperator, Intent intent, boolean taskRoot)
	{
		setSimOperator(simOperator);
		ActivityController<wwInvadersActivity> controller = Robolectric.buildActivity(wwInvadersActivity.class, intent);
		shadowOf(controller.get()).setIsTaskRoot(taskRoot);
		return controller.setup();
	}

	public static void setSimOperator(String simOperator)
	{
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(simOperator);
	}

	public static wwInvadersActivity launch(String simOperator)
	{
		return launch(simOperator, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), true).get();
	}

	/** Runs what waits on the main looper, then gives the engine's log, a line an entry. */
	public static String engine()
	{
		shadowOf(Looper.getMainLooper()).idle();
		StringBuilder text = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("megjb"))
			text.append(item.msg).append('\n');
		return text.toString();
	}
}
