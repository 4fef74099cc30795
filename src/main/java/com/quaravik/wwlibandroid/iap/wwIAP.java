/*
 * Base in-app purchase bridge that reports store and purchase results back to native code through
 * wwInAppPurchaseUtil's Jni calls, each posted with wwUtil.runOnMainThread. LoadStore reports
 * whatever product array setProducts stored earlier, so setProducts has to be called first or the
 * inventory query reports failure. callPurchaseDone logs a purchase result and forwards it. Most
 * hooks have empty bodies here, and wwIAPAndGame overrides several of them.
 */
package com.quaravik.wwlibandroid.iap;

import android.app.NativeActivity;
import android.content.Intent;

import com.quaravik.wwlibandroid.wwInAppPurchaseUtil;
import com.quaravik.wwlibandroid.wwUtil;

public class wwIAP 
{
	String		m_publicKey;
	wwInAppPurchaseUtil.wwProductInfo[] m_products = null;
	public void setPublicKey(String key) {m_publicKey = key;}
	public void setProducts(wwInAppPurchaseUtil.wwProductInfo[] products) {m_products = products;}
	
	public void Startup(final NativeActivity context)
	{
	}

	public void Shutdown()
	{
	}

	public void OnPause(final NativeActivity context)
	{
	}

	public void OnResume(final NativeActivity context)
	{		
	}

	public void OnDestroy(final NativeActivity context)
	{
	}

	public void ShowStorePage(final NativeActivity context)
	{		
	}
	
	public void LoadStore(final NativeActivity context,wwInAppPurchaseUtil.wwProductIndex[] productIds)
	{
    	// query inventory method
		wwUtil.runOnMainThread(new Runnable()
        {
        	public void run()
        	{
		    	// Success depends only on setProducts having stored a non-null array. When no
		    	// array was stored, null is still passed on, with success false.
		    	boolean success = m_products != null;
        		wwInAppPurchaseUtil.JniQueryInventoryFinished(success,m_products);
        	}
        });
	}

	public void StartPurchase(final NativeActivity context,final String productId)
	{		
	}

	public void OnActivityResult(int requestCode, int resultCode, Intent data)
	{
	}

    public boolean IsSoundOn(final NativeActivity context)
    {
    	// The base version always reports sound as off. wwIAPAndGame asks its billing library
    	// instead.
    	return false;
    }
    
    /**
     * Package-private so that subclasses in this package can report billing results. The Jni call
     * is posted through runOnMainThread rather than made on the caller's thread.
     */
    void callPurchaseDone(final boolean success,final String id)
    {
    	wwUtil.Trace("wwIAP:PurchaseDone id="+id+",result="+success);
    	wwUtil.runOnMainThread(new Runnable()
        {
        	public void run()
        	{
        		wwInAppPurchaseUtil.JniPurchaseDone(success,id);
        	}
        });
    }
}
