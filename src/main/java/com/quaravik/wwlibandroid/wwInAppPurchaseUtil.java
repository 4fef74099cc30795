/*
 * Routes the engine's store calls, through static methods, to whichever wwIAP instance m_iap holds
 * at the moment of the call. wwActivity replaces that instance with a carrier's provider and
 * forwards lifecycle events to the same field, so both paths always reach one store.
 * getCarrierType reads the SIM operator to name the carrier, and results return to the engine
 * through the two native methods.
 */
package com.quaravik.wwlibandroid;

import android.app.NativeActivity;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.quaravik.wwlibandroid.iap.wwIAP;

/**
 * Static front of the current store, which wwActivity sets, and the engine's two callbacks.
 */
public class wwInAppPurchaseUtil
{
	/**
	 * Starts as a plain wwIAP, so calls made before any provider is enabled still have a non-null
	 * target. It is package-private, so wwActivity and tests in this package can replace it.
	 */
	static wwIAP m_iap = new wwIAP();

	public static class wwProductInfo
	{
		public String m_id, m_currencyCode, m_price, m_name, m_description;

		public wwProductInfo(String id, String currencyCode, String price, String name, String description)
		{
			m_id = id;
			m_currencyCode = currencyCode;
			m_price = price;
			m_name = name;
			m_description = description;
		}
	}

	/**
	 * Has no members and only types the LoadStore argument; the tests pass null for it.
	 */
	public static class wwProductIndex
	{
	}

	/**
	 * Each forwarder reads m_iap anew, so a replaced store takes effect from the next call on.
	 */
	public static void setPublicKey(String key) {m_iap.setPublicKey(key);}
	public static void setProducts(wwProductInfo[] products) {m_iap.setProducts(products);}
	public static void OnDestroy(NativeActivity context) {m_iap.OnDestroy(context);}
	public static void LoadStore(NativeActivity context, wwProductIndex[] productIds) {m_iap.LoadStore(context, productIds);}
	public static void StartPurchase(NativeActivity context, String productId) {m_iap.StartPurchase(context, productId);}
	public static void ShowStorePage(NativeActivity context) {m_iap.ShowStorePage(context);}
	public static boolean IsSoundOn(NativeActivity context) {return m_iap.IsSoundOn(context);}

	/**
	 * Maps the SIM operator (MCC+MNC) to its carrier; any other operator, or none, is "Other".
	 */
	public static String getCarrierType(Context context)
	{
		TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// String.valueOf turns a null operator into "null", which the switch can take and which
		// falls to "Other"; an empty operator also lands there.
		switch (String.valueOf(telephony.getSimOperator()))
		{
			// For example, "46007" matches this case and gives "ChinaMobile".
			case "46000": case "46002": case "46004": case "46007": case "46008": return "ChinaMobile";
			case "46001": case "46006": case "46009": return "ChinaUnicom";
			case "46003": case "46005": case "46011": return "ChinaTelecom";
			default: return "Other";
		}
	}

	// implemented by the engine library
	public static native void JniQueryInventoryFinished(boolean success, wwProductInfo[] products);
	/**
	 * Both methods are native, so they resolve only after the engine library has been loaded.
	 */
	public static native void JniPurchaseDone(boolean success, String id);
}
