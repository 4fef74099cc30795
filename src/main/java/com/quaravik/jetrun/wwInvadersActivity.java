/*
 * Sets up the game's main activity and its in-app purchase catalog, which depends on the user's
 * mobile carrier. onCreate first closes duplicate instances started from the launcher. It then
 * reads the carrier type, sets at most one static provider flag from it, enables that provider and
 * hands its eight-item product list to wwInAppPurchaseUtil. The lifecycle overrides only trace and
 * delegate to wwActivity. QuitGame reads the same static flags to choose between helper-driven
 * shutdown and ending the process itself.
 */
package com.quaravik.jetrun;

import android.content.Intent;
import android.os.Bundle;

import com.quaravik.wwlibandroid.wwActivity;
import com.quaravik.wwlibandroid.wwInAppPurchaseUtil;
import com.quaravik.wwlibandroid.wwUtil;

public class wwInvadersActivity extends wwActivity
{
	// use this to enable/disable tracing output
    private static final boolean wwINVADERS_TRACE_ENABLED = false;
    
	// use this to enable/disable flurry analytics
	private static final boolean wwINVADERS_FLURRY_ENABLED = false;
	
	// use this to enable/disable "china3in1" inapps
	private static final boolean wwINVADERS_IAP_CHINA3IN1 = true;

	// and-game inapps, enabled at startup for China Mobile users
	private static boolean wwINVADERS_IAP_ANDGAME_ENABLED = false;
	
	// china telecom inapps, enabled at startup for China Telecom users
	private static boolean wwINVADERS_IAP_CHINATELECOM_ENABLED = false;
	
	// china mobile inapps
	private static boolean wwINVADERS_IAP_CHINAMOBILE_ENABLED = false;
	
	// china unicom inapps, enabled at startup for China Unicom users
	private static boolean wwINVADERS_IAP_CHINAUNICOM_ENABLED = false;

     /**
      * The flags set here are static, so they outlive this instance and are what QuitGame later
      * tests.
      */
     @Override
     protected void onCreate(Bundle savedInstanceState) {
    	wwUtil.Trace("wwInvadersActivity( " + this + ")::onCreate - savedInstanceState:" + savedInstanceState +
    		  " getIntent():" + getIntent());    	
    	wwUtil.Trace("wwInvadersActivity super.onCreate pre");    		 	
        // The base activity is initialised even for an instance that the check below is about to
        // finish.
        super.onCreate(savedInstanceState);
    	wwUtil.Trace("wwInvadersActivity super.onCreate post");    		 	

        // Launched again from the launcher while the task is already running: skip initialisation
        // and close this instance, so the running game comes forward
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String intentAction = intent.getAction();
            // Both the launcher category and the MAIN action must match; an intent lacking either
            // keeps this instance alive. The null check on the action also keeps equals from being
            // called on null.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intentAction != null && intentAction.equals(Intent.ACTION_MAIN)) {
            	finish();
            	return;
            }
        }        
        
        // The constant is true, so the carrier lookup and catalog setup always run.
        if(wwINVADERS_IAP_CHINA3IN1)
        {
	        // list of products registered with the IAP helper
	        wwInAppPurchaseUtil.wwProductInfo Products[];
	        
	        // typeStr must not be null, because compareTo is called on it below.
	        String typeStr = wwInAppPurchaseUtil.getCarrierType(this);
	        
	        // the inapp provider is chosen from the user's mobile carrier
	        if(wwINVADERS_IAP_CHINA3IN1)
	        {
		        // The else-if chain sets at most one flag. An unmatched carrier string leaves all
		        // flags false, so no provider is enabled and no products are registered.
		        if(typeStr.compareTo("ChinaMobile") == 0)
		        {
		        	wwINVADERS_IAP_ANDGAME_ENABLED = true;
		        }
		        else
		        if(typeStr.compareTo("ChinaUnicom") == 0)
		        {
		        	wwINVADERS_IAP_CHINAUNICOM_ENABLED = true;
		        }
		        else
		        if(typeStr.compareTo("ChinaTelecom") == 0)
		        {
		        	wwINVADERS_IAP_CHINATELECOM_ENABLED = true;
		        }
	        }
	        
	        if(wwINVADERS_IAP_CHINATELECOM_ENABLED)
	        {
	        	// The provider is enabled before its product list is handed to the helper.
	        	EnableIAPChinaTelecom();
		        
		        // IAP: chinatelecom
		        {
		        	String sCurrencyCode = "CNY";
		        	// Each entry gives the product id, the currency code, the display price, the
		        	// name and the description. Ids here mix numeric codes with "TOOL" codes.
		        	Products = new wwInAppPurchaseUtil.wwProductInfo[] 
		        			{	new wwInAppPurchaseUtil.wwProductInfo("5146211",sCurrencyCode,"6.00 元","奖章黄金大礼包","获取9,000枚奖章。"),
		        				new wwInAppPurchaseUtil.wwProductInfo("5146212",sCurrencyCode,"12.00 元","奖章钻石大礼包","获取20,000枚奖章。"),
		        				new wwInAppPurchaseUtil.wwProductInfo("5146213",sCurrencyCode,"20.00 元","奖章土豪大礼包","获取50,000枚奖章。"),
		        				new wwInAppPurchaseUtil.wwProductInfo("5146217",sCurrencyCode,"18.00 元","奖章加倍器","将从战斗和任务中获得的奖章数加倍。"),
		        				new wwInAppPurchaseUtil.wwProductInfo("5146218",sCurrencyCode,"18.00 元","经验加倍器","将从战斗和任务中获得的经验值加倍。"),
		        				new wwInAppPurchaseUtil.wwProductInfo("TOOL9",sCurrencyCode,"5.00 元","金币大礼包","获取10个金币。"),
		        				new wwInAppPurchaseUtil.wwProductInfo("TOOL10",sCurrencyCode,"10.00 元","金币超值大礼包","获取22个金币。"),
		        				new wwInAppPurchaseUtil.wwProductInfo("TOOL11",sCurrencyCode,"20.00 元","金币土豪大礼包","获取50个金币。")
		        				
		        			};
		        	wwInAppPurchaseUtil.setProducts(Products);
		        }
	        }
	        
	        if(wwINVADERS_IAP_CHINAUNICOM_ENABLED)
	        {
	        	EnableIAPChinaUnicom();
		        
		        // IAP: ChinaUnicom
	        	{
		        	String sCurrencyCode = "CNY";
		        	// The names and prices match the list above, but ids run 001–003 and then
		        	// 007–011. Each description has the price string appended, e.g. the first
		        	// becomes its text followed by "6.00 元".
		        	Products = new wwInAppPurchaseUtil.wwProductInfo[] 
		        			{	new wwInAppPurchaseUtil.wwProductInfo("001",sCurrencyCode,"6.00 元","奖章黄金大礼包","获取9,000枚奖章。" + "6.00 元"),
		        				new wwInAppPurchaseUtil.wwProductInfo("002",sCurrencyCode,"12.00 元","奖章钻石大礼包","获取20,000枚奖章。" + "12.00 元"),
		        				new wwInAppPurchaseUtil.wwProductInfo("003",sCurrencyCode,"20.00 元","奖章土豪大礼包","获取50,000枚奖章。" + "20.00 元"),
		        				new wwInAppPurchaseUtil.wwProductInfo("007",sCurrencyCode,"18.00 元","奖章加倍器","将从战斗和任务中获得的奖章数加倍。" + "18.00 元"),
		        				new wwInAppPurchaseUtil.wwProductInfo("008",sCurrencyCode,"18.00 元","经验加倍器","将从战斗和任务中获得的经验值加倍。" + "18.00 元"),
		        				new wwInAppPurchaseUtil.wwProductInfo("009",sCurrencyCode,"5.00 元","金币大礼包","获取10个金币。" + "5.00 元"),
		        				new wwInAppPurchaseUtil.wwProductInfo("010",sCurrencyCode,"10.00 元","金币超值大礼包","获取22个金币。" + "10.00 元"),
		        				new wwInAppPurchaseUtil.wwProductInfo("011",sCurrencyCode,"20.00 元","金币土豪大礼包","获取50个金币。" + "20.00 元")
		        				
		        			};
		        	wwInAppPurchaseUtil.setProducts(Products);
	        	}
	        }
	        
	        if(wwINVADERS_IAP_CHINAMOBILE_ENABLED)
	        {
		        EnableIAPChinaMobile();
		        
		        // IAP: chinamobile
		        {
		        	// IAP app id and key
		        	wwInAppPurchaseUtil.setPublicKey("YOUR_APP_ID,YOUR_APP_KEY");
		        	
		        	String sCurrencyCode = "CNY";
		        	// This list has 14-digit ids. It swaps the three coin packs for three
		        	// experience packs, and the price is written into each description, e.g. "6元".
		        	Products = new wwInAppPurchaseUtil.wwProductInfo[] 
		        			{ 	
		        				new wwInAppPurchaseUtil.wwProductInfo("30000886505201",sCurrencyCode,"6.00 元","奖章黄金大礼包","获取9,000枚奖章。6元"),
		        				new wwInAppPurchaseUtil.wwProductInfo("30000886505202",sCurrencyCode,"12.00 元","奖章钻石大礼包","获取20,000枚奖章。12元"),
		        				new wwInAppPurchaseUtil.wwProductInfo("30000886505203",sCurrencyCode,"20.00 元","奖章土豪大礼包","获取50,000枚奖章。20元"),
		        				new wwInAppPurchaseUtil.wwProductInfo("30000886505204",sCurrencyCode,"6.00 元","知识之触","获取10,000点经验值。6元"),
		        				new wwInAppPurchaseUtil.wwProductInfo("30000886505205",sCurrencyCode,"12.00 元","智慧之珠","获取25,000点经验值。12元"),
		        				new wwInAppPurchaseUtil.wwProductInfo("30000886505206",sCurrencyCode,"20.00 元","群星智慧","获取55,000点经验值。20元"),
		        				new wwInAppPurchaseUtil.wwProductInfo("30000886505207",sCurrencyCode,"18.00 元","奖章加倍器","将从战斗和任务中获得的奖章数加倍。18元"),
		        				new wwInAppPurchaseUtil.wwProductInfo("30000886505208",sCurrencyCode,"18.00 元","经验加倍器","将从战斗和任务中获得的经验值加倍。18元")
		        				
		        			};
		        	wwInAppPurchaseUtil.setProducts(Products);
		        }
	        }
	        
	        if(wwINVADERS_IAP_ANDGAME_ENABLED)
	        {
		        EnableIAPAndGame();
		        
		        // IAP: andgame
		        {
		        	String sCurrencyCode = "CNY";
		        	// The and-game ids run 001 to 008 without gaps, with the same names and prices
		        	// as the China Unicom list.
		        	Products = new wwInAppPurchaseUtil.wwProductInfo[] 
		        			{	new wwInAppPurchaseUtil.wwProductInfo("001",sCurrencyCode,"6.00 元","奖章黄金大礼包","获取9,000枚奖章。" + "6.00 元"),
		        				new wwInAppPurchaseUtil.wwProductInfo("002",sCurrencyCode,"12.00 元","奖章钻石大礼包","获取20,000枚奖章。" + "12.00 元"),
		        				new wwInAppPurchaseUtil.wwProductInfo("003",sCurrencyCode,"20.00 元","奖章土豪大礼包","获取50,000枚奖章。" + "20.00 元"),
		        				new wwInAppPurchaseUtil.wwProductInfo("004",sCurrencyCode,"18.00 元","奖章加倍器","将从战斗和任务中获得的奖章数加倍。" + "18.00 元"),
		        				new wwInAppPurchaseUtil.wwProductInfo("005",sCurrencyCode,"18.00 元","经验加倍器","将从战斗和任务中获得的经验值加倍。" + "18.00 元"),
		        				new wwInAppPurchaseUtil.wwProductInfo("006",sCurrencyCode,"5.00 元","金币大礼包","获取10个金币。" + "5.00 元"),
		        				new wwInAppPurchaseUtil.wwProductInfo("007",sCurrencyCode,"10.00 元","金币超值大礼包","获取22个金币。" + "10.00 元"),
		        				new wwInAppPurchaseUtil.wwProductInfo("008",sCurrencyCode,"20.00 元","金币土豪大礼包","获取50个金币。" + "20.00 元")
		        			};
		        	// Only the block whose flag is set reaches setProducts, so the helper ends up
		        	// holding that one provider's list.
		        	wwInAppPurchaseUtil.setProducts(Products);
		        }
	        }
        }
     }

    /**
     * This and the lifecycle overrides below only write a trace line and then delegate to
     * wwActivity unchanged.
     */
    @Override
    protected void onStart() {
    	wwUtil.Trace("wwInvadersActivity::onStart getIntent(): " + getIntent());
    	super.onStart();
    }

    @Override
    protected void onRestart() {
    	wwUtil.Trace("wwInvadersActivity::onRestart");    
    	super.onRestart();
    }
    
    @Override
    protected void onResume() {
    	wwUtil.Trace("wwInvadersActivity::onResume"); 
    	super.onResume();
    }    
    
    @Override
    protected void onPause() {
    	wwUtil.Trace("wwInvadersActivity::onPause");
    	super.onPause();
	}
    
    @Override
    protected void onStop() {
    	wwUtil.Trace("wwInvadersActivity::onStop");
    	super.onStop();
	}   
    
    @Override
    protected void onDestroy() {
    	wwUtil.Trace("wwInvadersActivity::onDestroy");
    	super.onDestroy();
    }
    
    /**
     * Only traces the new intent; any handling is left to wwActivity.
     */
    @Override
    public void onNewIntent(Intent newIntent) {
    	wwUtil.Trace("wwInvadersActivity::onNewIntent - newIntent:" + newIntent);
        super.onNewIntent(newIntent);
    }

    /**
     * Focus changes are traced and passed to the base class without extra logic.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    	wwUtil.Trace("wwInvadersActivity::onWindowFocusChanged - hasFocus:" + hasFocus);    	
    	super.onWindowFocusChanged(hasFocus);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// The trace records all three values before the base class handles the result.
    	wwUtil.Trace("wwInvadersActivity::onActivityResult - requestCode:" + requestCode + " resultCode:" + resultCode + " data:" + data);		
    	
		// Pass on the activity result to the base activity for handling
		super.onActivityResult(requestCode, resultCode, data);
	}
    
    /**
     * The shutdown path depends on which provider onCreate enabled. This relies on the static
     * flags still holding the values set at startup.
     */
    public void QuitGame()
    {
    	wwUtil.Trace("wwInvadersActivity::QuitGame");
		if(wwINVADERS_IAP_CHINATELECOM_ENABLED || wwINVADERS_IAP_ANDGAME_ENABLED)
		{
			// For these two providers, shutdown is handed to the helper's OnDestroy, and this
			// method neither finishes the activity nor exits the process.
			wwInAppPurchaseUtil.OnDestroy(this);
			
		}
		else
		{
			finish();
			// exit(0) ends the process after finish, which discards the static flags. The next
			// launch runs CmgameApplication.onCreate and the carrier check again.
			System.exit(0);
		}
    }
}
