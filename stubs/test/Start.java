/*
 * The start, run by stubs/run in a JVM of its own: it does the host's part. It launches the app
 * through its launcher MAIN intent with the SIM operator of -Dsim, then carries out the engine's
 * requests of -Drequests in order, idling the main looper after each; the log prints as it goes.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.os.Looper;

import com.quaravik.jetrun.Launch;
import com.quaravik.jetrun.wwInvadersActivity;
import com.quaravik.wwlibandroid.wwInAppPurchaseUtil;
import com.quaravik.wwlibandroid.wwNotificationReceiverTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Start
{
	@Test
	public void run()
	{
		ShadowLog.stream = System.out;
		wwInvadersActivity activity = Launch.launch(System.getProperty("sim"));
		for (String request : System.getProperty("requests").split(" "))
		{
			System.out.println("> " + request);
			if (request.equals("load"))
				wwInAppPurchaseUtil.LoadStore(activity, null);
			else if (request.startsWith("buy:"))
				wwInAppPurchaseUtil.StartPurchase(activity, request.substring(4));
			else if (request.equals("store"))
				wwInAppPurchaseUtil.ShowStorePage(activity);
			else if (request.equals("sound"))
				System.out.println("IsSoundOn: " + wwInAppPurchaseUtil.IsSoundOn(activity));
			else if (request.equals("notify"))
			{
				Notification notification = wwNotificationReceiverTest.broadcast();
				System.out.println("notification: " + notification.extras.get(Notification.EXTRA_TITLE) + " / "
					+ notification.extras.get(Notification.EXTRA_TEXT) + " / opens "
					+ shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
			}
			else if (request.startsWith("quit"))
			{
				activity.QuitGame();
				shadowOf(Looper.getMainLooper()).idle();
				AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
				if (prompt != null && prompt.isShowing())
					prompt.getButton(request.equals("quit:no") ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_POSITIVE).performClick();
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println("requests done; activity finishing: " + activity.isFinishing());
	}
}
