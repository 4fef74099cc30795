/*
 * Stand-in for China Mobile's and-game billing SDK, which no registry serves: only the members that
 * wwIAPAndGame calls. It answers every purchase unpaid; only a test sets its paid field to true.
 * Its music setting is on unless a test's own call turns it off.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class GameInterface
{
	public interface IPayCallback
	{
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback
	{
		void onConfirmExit();
		void onCancelExit();
	}

	static boolean paid = false;
	static boolean musicEnabled = true;

	public static void setMusicEnabled(boolean value) {musicEnabled = value;}

	public static void initializeApp(Activity activity)
	{
		Log.i("GameInterface", "initializeApp");
	}

	public static boolean isMusicEnabled()
	{
		return musicEnabled;
	}

	public static void viewMoreGames(Context context)
	{
		Log.i("GameInterface", "viewMoreGames");
	}

	// result 1 is paid, 2 is failed; the answer comes later on the main looper
	public static void doBilling(Context context, boolean useSms, boolean repeated, final String billingIndex,
			String cpParam, final IPayCallback callback)
	{
		final int result = paid ? 1 : 2;
		new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result, billingIndex, null));
	}

	public static void exit(Context context, final GameExitCallback callback)
	{
		new AlertDialog.Builder(context).setMessage("Exit the game?")
			.setPositiveButton("Exit", (dialog, which) -> callback.onConfirmExit())
			.setNegativeButton("Cancel", (dialog, which) -> callback.onCancelExit())
			.show();
	}
}
