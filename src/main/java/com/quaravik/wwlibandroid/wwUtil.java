/*
 * Logs under the tag wwUtil and queues runnables onto the main looper from any thread.
 */
package com.quaravik.wwlibandroid;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class wwUtil
{
	public static void Trace(String msg)
	{
		Log.d("wwUtil", msg);
	}

	public static void runOnMainThread(Runnable runnable)
	{
		new Handler(Looper.getMainLooper()).post(runnable);
	}
}
