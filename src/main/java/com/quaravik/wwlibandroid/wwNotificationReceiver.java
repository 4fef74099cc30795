/*
 * On each broadcast, posts a single notification whose text is chosen from the device locale.
 * Tapping the notification opens the game's activity through a pending intent.
 */
package com.quaravik.wwlibandroid;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.quaravik.jetrun_andgame.R;

import java.util.Locale;

public class wwNotificationReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context,Intent startIntent)
	{
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
		mBuilder.setSmallIcon(R.drawable.gc_title_arrow);
		mBuilder.setContentTitle("Jet Run: City Defender");
		mBuilder.setContentText(GetLocalisedNotificationText());
		// Auto-cancel removes the notification once the user taps it.
		mBuilder.setAutoCancel(true);
		// Creates an explicit intent for an Activity in your app
		Intent resultIntent = new Intent();
		resultIntent.setClassName("com.quaravik.jetrun", "com.quaravik.jetrun.wwInvadersActivity");
		// If the activity is already in its task, the activities above it are closed and it comes
		// to the front, instead of a new copy being stacked on top.
		resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		// Request code 0 with FLAG_UPDATE_CURRENT makes repeated broadcasts reuse one
		// PendingIntent and update it, rather than create a new one each time.
		PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		mBuilder.setContentIntent(resultPendingIntent);

		NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The fixed id 0 makes each broadcast replace the earlier notification rather than add
		// another.
		mNotificationManager.notify(0, mBuilder.build());
	}

	private String GetLocalisedNotificationText() {
		// Locale.toString gives forms like "de_AT", so prefix matching on the language code picks
		// the text. For example, "de_AT" yields the German line.
		String lang = Locale.getDefault().toString();
		wwUtil.Trace(lang);
		if (lang.startsWith("en")) return "The earth needs you!";
		if (lang.startsWith("fr")) return "LA TERRE A BESOIN DE VOUS!";
		if (lang.startsWith("it")) return "LA TERRA HA BISOGNO DI TE!";
		if (lang.startsWith("de")) return "DIE ERDE BRAUCHT DICH!";
		if (lang.startsWith("es")) return "¡LA TIERRA TE NECESITA!";
		if (lang.startsWith("zh")) return "地球需要您！";
		if (lang.startsWith("ja")) return "地球を救うのは君だ！";
		if (lang.startsWith("ko")) return "지구를 위해 당신의 힘이 필요합니다!";
		if (lang.startsWith("ru")) return "ВЫ НУЖНЫ ПЛАНЕТЕ!";
		if (lang.startsWith("pt")) return "A TERRA PRECISA DE VOCÊ!";
		// Any locale not matched above falls back to the English text.
		return "The earth needs you!";
	}
}
