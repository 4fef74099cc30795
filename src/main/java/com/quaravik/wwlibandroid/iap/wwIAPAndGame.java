/*
 * Routes purchases, the sound setting, the store page and app exit through the GameInterface
 * billing library. Startup initialises the library before the base startup runs. StartPurchase
 * starts billing with the shared payCallback, whose result reaches native code through
 * callPurchaseDone. OnDestroy hands exit to the library's exit flow.
 */
package com.quaravik.wwlibandroid.iap;

import android.app.NativeActivity;

import cn.cmgame.billing.api.GameInterface;

import com.quaravik.wwlibandroid.wwUtil;

public class wwIAPAndGame extends wwIAP
{
	final GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback()
	{
		public void onResult(int resultCode, String billingIndex, Object obj)
		{
			// A result code of 1 counts as success. Any other code reports failure for the same
			// billing index.
			callPurchaseDone(resultCode == 1,billingIndex);
		}
	};
	
	@Override
	public void OnDestroy(final NativeActivity context)
	{
		super.OnDestroy(context);
		
		wwUtil.Trace("wwIAPAndGame:OnDestroy()");
		// The process ends with System.exit(0) only when the user confirms. Cancelling leaves the
		// app running.
		GameInterface.exit(context, new GameInterface.GameExitCallback()
		{
			public void onCancelExit()
			{
			}

			public void onConfirmExit()
			{
				wwUtil.Trace("wwIAPAndGame:OnDestroy()->exit");
				System.exit(0);
			}
			
		});
	}

	public boolean IsSoundOn(final NativeActivity context)
	{
		return GameInterface.isMusicEnabled();
	}
	
	public void Startup(final NativeActivity context)
	{
		// initializeApp runs before super.Startup, so the library is set up before any base
		// startup work.
		GameInterface.initializeApp(context);
		
		super.Startup(context);
	}

	public void StartPurchase(final NativeActivity context,final String productId)
	{	
		// The purchase outcome arrives later through payCallback, not as a return value.
		GameInterface.doBilling(context, true, true, productId, null, payCallback);
		
		super.StartPurchase(context, productId);
	}	
	
	public void ShowStorePage(final NativeActivity context)
	{	
		GameInterface.viewMoreGames(context);
	}
}
