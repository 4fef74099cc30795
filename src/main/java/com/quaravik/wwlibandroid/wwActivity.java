package com.quaravik.wwlibandroid;

import android.app.NativeActivity;
import android.content.Intent;

import com.quaravik.wwlibandroid.iap.wwIAP;
import com.quaravik.wwlibandroid.iap.wwIAPAndGame;

/**
 * Base activity of the game: makes one store current and hands the lifecycle on to it. Only
 * and-game has a backend; the other providers get the plain wwIAP.
 */
public class wwActivity extends NativeActivity
{
	void EnableIAP(wwIAP iap)
	{
		wwInAppPurchaseUtil.m_iap = iap;
		iap.Startup(this);
	}

	public void EnableIAPAndGame() {EnableIAP(new wwIAPAndGame());}
	public void EnableIAPChinaTelecom() {EnableIAP(new wwIAP());}
	public void EnableIAPChinaUnicom() {EnableIAP(new wwIAP());}
	public void EnableIAPChinaMobile() {EnableIAP(new wwIAP());}

	@Override
	protected void onPause() {
		super.onPause();
		wwInAppPurchaseUtil.m_iap.OnPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		wwInAppPurchaseUtil.m_iap.OnResume(this);
	}

	@Override
	protected void onDestroy() {
		wwInAppPurchaseUtil.m_iap.Shutdown();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		wwInAppPurchaseUtil.m_iap.OnActivityResult(requestCode, resultCode, data);
	}
}
