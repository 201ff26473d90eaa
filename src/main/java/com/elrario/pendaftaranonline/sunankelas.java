/*
 * Shows a web portal inside a WebView, alongside a navigation drawer, a banner ad and an
 * interstitial ad. onCreate sets up the views, then either loads the home page or restores the
 * WebView state saved in the Bundle, and schedules the interstitial for one minute later.
 * HelloWebViewClient shows the loading image and progress bar while a page loads. When a page
 * finishes, it reloads the banner, injects CSS and a script that restyle and rearrange the page,
 * and re-fetches the same URL on a background thread to pull list entries out of its HTML. The
 * drawer and the options menu both drive the same WebView, which they look up by id each time.
 */
package com.elrario.pendaftaranonline;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;

public class sunankelas extends ActionBarActivity {
	/**
	 * Shown by onPageStarted and hidden by onPageFinished, onReceivedError and
	 * shouldOverrideUrlLoading, so it covers the page only while a load is in progress.
	 */
	ImageView gambarloading;
    ProgressBar progressBar;
	private AdView adView; 
	/**
	 * Same object as this, set first in onCreate; the anonymous listeners and
	 * checkInternetConnection receive it.
	 */
	private sunankelas _activity; 
	/**
	 * Loaded once in onCreate; displayInterstitial shows it only if loading has finished by then.
	 */
	private InterstitialAd interstitial;
	private DrawerLayout mDrawerLayout;
	private ActionBarDrawerToggle mDrawerToggle;
	/**
	 * Stays equal to the activity title and is shown while the drawer is open.
	 */
	private CharSequence mDrawerTitle;
	/**
	 * Holds the title from the last setTitle call; onDrawerClosed puts it back on the action bar.
	 */
	private CharSequence mTitle;
	/**
	 * Names for the drawer rows; DrawerItemClickListener uses a row's position to index
	 * R.array.nav_urls, so that array needs at least as many entries or clicks on later rows
	 * throw.
	 */
	private String[] mNavItems;
	private ListView mDrawerList;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_activity = this; 

		setContentView(R.layout.sunan); 
    	// The toast appears before the banner request starts and does not wait for the ad to load.
    	Toast.makeText(getApplicationContext(), "Sedang Loading Iklan", Toast.LENGTH_SHORT).show();
		adView = findViewById(R.id.adView2); 
		  AdRequest adRequest = new AdRequest.Builder().build();
		  adView.loadAd(adRequest);

		final WebView pelihat = findViewById(R.id.browser);
		gambarloading=findViewById(R.id.gambarloading);
        progressBar = findViewById(R.id.loading);
		// JavaScript must stay enabled because onPageFinished restyles pages by loading
		// javascript: URLs.
		pelihat.getSettings().setJavaScriptEnabled(true);
        pelihat.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        
			// A page is loaded only when a connection is present; otherwise the dialog below
			// appears and the WebView stays empty until a drawer or menu action loads something.
			if (checkInternetConnection(_activity)) {
	
	        	// On a fresh start the home page loads; after recreation, restoreState brings back
	        	// the history that onSaveInstanceState wrote into this Bundle.
	        	if (savedInstanceState == null)
	        	
				pelihat.loadUrl("http://sunan.umk.ac.id");

	        	
	        	else {
			        pelihat.restoreState(savedInstanceState);
	        	}

	        }  else {
	        
	        	// The dialog cannot be cancelled with back or an outside tap, so OK is the only
	        	// way to close it; the positive button dismisses the dialog on its own, and the
	        	// listener adds nothing.
	        	AlertDialog.Builder builder = new AlertDialog.Builder(_activity);
	        	builder.setMessage("Please check your network connection.")
	        	.setCancelable(false)
	        	.setPositiveButton("OK",
	        			new DialogInterface.OnClickListener() {
	        		public void onClick(DialogInterface dialog, int id) {
	        		
	        		}
	        	});
	        	AlertDialog alert = builder.create();
	        	alert.show();
	        }
		
		// WebView reports progress from 0 to 100, while the activity progress runs from 0 to
		// 10000, so 45 becomes 4500; nothing is reported while the WebView is not visible.
		pelihat.setWebChromeClient(new WebChromeClient() {
	        public void onProgressChanged(WebView view, int progress)
	        {
	            if(pelihat.getVisibility()==View.VISIBLE)
	            _activity.setProgress(progress * 100);
	        }
	    });

		pelihat.setWebViewClient(new HelloWebViewClient()); 

		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.ad_unit_id));

		AdRequest interstitialRequest = new AdRequest.Builder().build();

		
		interstitial.loadAd(interstitialRequest);


		    // The Handler posts to the main thread; one attempt runs 60000 ms (one minute) after
		    // onCreate, and if the ad is not loaded by then it is never shown.
		    Handler handler = new Handler();
		    Runnable runnable = new Runnable() {
		    	@Override
		    	public void run() {
		    		displayInterstitial();
		    	}
		    };
		    handler.postDelayed(runnable, 60000);


		
	        // Both titles start as the activity title; setTitle later changes only mTitle.
	        mTitle = mDrawerTitle = getTitle();
	        mNavItems = getResources().getStringArray(R.array.nav_items);
	        mDrawerLayout = findViewById(R.id.drawer_layout);
	        mDrawerList = findViewById(R.id.left_drawer);


	        // The adapter is built from the same nav item names that selectItem reads.
	        drawer_adapter adapter = new drawer_adapter(this, mNavItems);
	        mDrawerList.setAdapter(adapter);

	        mDrawerList.setOnItemClickListener(new DrawerItemClickListener());

	        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);

	        // These two calls give the action bar the home button that mDrawerToggle listens for
	        // in onOptionsItemSelected.
	        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	        getSupportActionBar().setHomeButtonEnabled(true);

	        // Opening or closing the drawer swaps the action bar title and rebuilds the options
	        // menu.
	        mDrawerToggle = new ActionBarDrawerToggle(
	                this,
	                mDrawerLayout,
	                R.drawable.ic_drawer,
	                R.string.drawer_open,
	                R.string.drawer_close
	                ) {

	            public void onDrawerClosed(View view) {
	                getSupportActionBar().setTitle(mTitle);
	                supportInvalidateOptionsMenu();
	            }

	            public void onDrawerOpened(View drawerView) {
	                getSupportActionBar().setTitle(mDrawerTitle);
	                supportInvalidateOptionsMenu();
	            }
	        };
	        mDrawerLayout.setDrawerListener(mDrawerToggle);

	        // Only on a fresh start is the first drawer row checked and its name set as the title.
	        if (savedInstanceState == null) {
	            selectItem(0);
	        }
}
	          
	/**
	 * The back key steps back through WebView history first; only when there is no history does
	 * the default handling run.
	 */
	@Override 
    public boolean onKeyDown(int keyCode, KeyEvent event) { 
        WebView pelihat = findViewById(R.id.browser);
		if ((keyCode == KeyEvent.KEYCODE_BACK) && pelihat.canGoBack()) { 
            pelihat.goBack(); 
            return true; 
        } 
 
        return super.onKeyDown(keyCode, event); 
    } 
	
	public void displayInterstitial() {
		 // Calling show before loading completes would do nothing, so the check keeps the timed
		 // call from acting on an unloaded ad.
		 if (interstitial.isLoaded()) { 
	     interstitial.show();
		 }
	}
	
		/**
		 * Returns true only if there is an active network that reports itself both available and
		 * connected; no active network gives false.
		 */
		public static boolean checkInternetConnection(Activity _activity) 
	    {
	        ConnectivityManager conMgr = (ConnectivityManager) _activity.getSystemService(Context.CONNECTIVITY_SERVICE);
	        if (conMgr.getActiveNetworkInfo() != null && conMgr.getActiveNetworkInfo().isAvailable() && conMgr.getActiveNetworkInfo().isConnected())
	        {
	            return true;
	        } else {
	            return false;
	        }
	    }
		
		/**
		 * Sends a fresh banner request; onPageFinished calls this, so every finished page load
		 * requests a new banner.
		 */
		public void baru()
		{
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);

			  
		}


		@Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	        super.onCreateOptionsMenu(menu);
	        // Menu items come from R.menu.didalam and are handled in onOptionsItemSelected.
	        getMenuInflater().inflate(R.menu.didalam, menu);
	        return true;
	        
	    }
		
		@Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	        // The drawer toggle gets the home button tap first; any other item falls through to
	        // the switch.
	        if (mDrawerToggle.onOptionsItemSelected(item)) {
	            return true;
	        }
	        else
	        {WebView pelihat = findViewById(R.id.browser);

	    
			switch (item.getItemId()) {
			

			// This item loads the home page in the WebView; it does not close the activity.
			case R.id.menu_keluar: 
				pelihat.loadUrl("http://sunan.umk.ac.id");

            break;
			
			case R.id.menu_refresh:
                // Refresh loads the WebView's current URL again.
                String webUrl = pelihat.getUrl();
                pelihat.loadUrl(webUrl);
                break;

			case R.id.menu_utama: 
				// The main screen is started and this activity is finished, so back does not
				// return here.
				Intent i = new Intent(getApplicationContext(), MainActivity.class);
		        startActivity(i);
		        finish();
            break;
			case R.id.menu_log: 
				pelihat.loadUrl("https://sunan.umk.ac.id/login");
				break;
				case R.id.menu_tentang: 
					// Like the main screen item, this finishes the activity after starting the
					// about screen.
					Intent intentTentang = new Intent(getApplicationContext(), tentangkelas.class);
			        startActivity(intentTentang);
			        finish();
	            break;

			// Unknown ids go to the superclass; every handled case breaks out and returns true.
			default:
	            return super.onOptionsItemSelected(item);
	        }
	      }
			return true;
	    }
		
		
		/**
		 * Drives the loading indicators and rewrites each loaded page with injected CSS and
		 * script.
		 */
		private class HelloWebViewClient extends WebViewClient {
	        @Override
	        public void onPageStarted(WebView view, String url, Bitmap favicon) {
	            super.onPageStarted(view, url, favicon);
	            gambarloading.setScaleType(ImageView.ScaleType.FIT_XY);
	            gambarloading.setVisibility(View.VISIBLE);
	            progressBar.setVisibility(View.VISIBLE);
	        }
	        @Override
	        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
	            // Hiding the indicators here keeps a failed load from leaving them on screen.
	            super.onReceivedError(view, errorCode, description, failingUrl);
	            gambarloading.setVisibility(View.GONE);
	            progressBar.setVisibility(View.GONE);
	        }
	        
	        @Override
	        public void onPageFinished(WebView view, String url) {
	        	// A finished page triggers, in order, a banner reload, CSS injection, the layout
	        	// script, a background fetch, and finally hiding the indicators.
	        	baru();

				// Styles injected into the loaded page to fit it on a phone screen
				StringBuilder css = new StringBuilder();
				css.append(".block .content{padding:0 !important;overflow:hidden}");
				css.append(".block_course_list,.block_site_main_menu,.block_navigation{display:none !important}");
				css.append(".headingblock{border-bottom:none !important}");
				css.append(".forumpost .options{border-bottom:none !important}");
				css.append("*{font-family:Georgia, Times, \"Times New Roman\", serif}");
				// nth-child counts from 1, so these rules hide the third to fifth columns of the
				// participants table.
				css.append("#page-course-view-weeks #participants th:nth-child(3),#page-course-view-weeks #participants th:nth-child(4),#page-course-view-weeks #participants th:nth-child(5){display:none}");
			css.append("#page-course-view-weeks #participants td:nth-child(3),#page-course-view-weeks #participants td:nth-child(4),#page-course-view-weeks #participants td:nth-child(5){display:none}");
			css.append("#page-course-view-weeks .controls td:nth-child(4){display:none}");
			css.append("#page-message-index input[type=\"text\"],input[type=\"password\"],textarea{width:100% !important}");
			css.append(".message .messagearea{width:100% !important}");
			css.append(".message .contactselector{width:100% !important}");
			css.append(".felement.ffilemanager > div{width:40% !important}");
			css.append(".mform .ftags select{min-width:0 !important;width:100% !important}");
			css.append("#page-blog-edit input[type=\"text\"],input[type=\"password\"],textarea{width:80% !important}");
			css.append("#page-mod-forum-discuss .discussioncontrols .discussioncontrol{width:100% !important}");
			css.append("#page-mod-forum-view .forumheaderlist th:nth-child(3),#page-mod-forum-view .forumheaderlist th:nth-child(4){display:none}");
			css.append("#page-mod-forum-view .forumheaderlist td:nth-child(2),#page-mod-forum-view .forumheaderlist td:nth-child(3),#page-mod-forum-view .forumheaderlist td:nth-child(4){display:none}");
			css.append("#page-course-category select,#page-mod-forum-discuss select{width:90%}");
	
			css.append("#page-content-wrapper{margin:0 !important}");
			css.append("#page-content{margin:0 !important;min-width:0 !important}");
			css.append("#page-content #region-main-box{left:0 !important;width:100% !important}");
			css.append("#page-content #region-post-box{left:0 !important}");
			css.append("#page-content #region-pre{width:100% !important;margin-left:0 !important}");
			css.append("#page-content #region-post{width:100% !important}");
			css.append("#page-content #region-post-box{margin-left:0 !important}");
			css.append("#page-content #region-main-wrap{right:0 !important;float:left !important;width:100% !important}");
			css.append("#page-content #region-main{margin-left:0 !important;padding:0 !important}");
			css.append("#region-pre{left:0 !important;width:100% !important}");
			css.append(".loginbox.twocolumns{margin-left:0 !important;width:100% !important}");
			css.append(".loginbox.twocolumns .loginpanel{margin-bottom:0 !important;width:100% !important;padding-bottom:0 !important;padding-right:0 !important}");
			css.append(".loginbox.twocolumns .signuppanel{width:100% !important;padding-left:0 !important}");
			// Header and navigation bar are hidden with !important, so the later rules that size
			// and place them do not show.
			css.append("#page-header,#page-navigation{position:fixed;z-index:9999;display:none !important}");
			css.append("#page-header{height:80px}");
			css.append("#page-navigation{width:100% !important;top:80px;background:#c71585 none repeat scroll 0 0 !important;border-bottom:1px solid #888 !important;height:5px !important}");
			css.append("a:link,a:visited{color:#000 !important}");
			css.append("span{color:#000 !important}");
			css.append(".forumpost .picture .userpicture img{display:none !important;margin:0 !important}");
			css.append(".forumpost .row .left{width:0 !important}");
			css.append(".forumpost .topic{background:#dddddd none repeat scroll 0 0 !important;margin-left:0 !important;padding:5px !important}");
			css.append("#page-site-index .headingblock{font-size:1.6em !important;margin:5px 10px 0 !important}");
			css.append("#page-content-wrapper{font-size:12px !important}");
			css.append(".forumpost .row .topic,.forumpost .row .content-mask,.forumpost .row .options{margin-left:0 20px !important}");
			css.append(".headermain{font-size:30px !important;margin:20px 10px !important;max-height:60px !important;overflow:hidden !important}");
			css.append("#page-header-wrapper{margin:0 20px !important}");
			css.append("#page-content #region-main-box #region-pre .region-content,.block_online_users{font-size:16px !important}");
			css.append("#inst221,#inst29,#inst222,#inst3,.sitelink img{display:none !important}");
			css.append(".headermenu{position:fixed !important;right:10px !important;top:30px !important;width:40% !important;max-height:32px !important;overflow:hidden !important;background:#000 none repeat scroll 0 0 !important;border:1px solid #000 !important}");
			css.append(".block_login #login_username,.block_login #login_password{padding:10px !important;width:100% !important;font-size:14px}");	
			css.append(".loginbox .forgetpass{font-size:10px !important}");
			css.append("#page-login-signup .mform{width:100% !important}");
			css.append("#page-login-signup .mform .fitem .felement{margin-left:25% !important;width:75% !important}");
			css.append("#page-login-signup .mform select{width:90% !important}");
			css.append(".coursebox .info{margin-left:10px !important;width:100% !important}");
			css.append("#page-user-profile .headermenu,#page-site-index .headermenu{top:30px !important}");
			css.append(".notloggedin .headermenu{top:40px !important}");
			css.append(".region-content #page-user-profile .userpicture{height:auto;width:50%}");
			css.append(".userprofile .profilepicture{text-align:center !important;float:none !important}");
			css.append(".descriptionbox{margin-left:0 !important}");
			css.append(".course-content ul.weeks li.section .content{margin:0 !important}");
			css.append("#page-user-edit .felement.ftags > textarea{width:50% !important}");
			css.append("#page-user-edit .mform .fitem .fitemtitle{width:20% !important}");
			css.append("#page-user-edit .mform .fitem .felement{margin-left:26% !important;width:100% !important}");

			// Among rules of equal specificity the later one wins, so the 70% width set further
			// down replaces this 80% on the user edit page.
			css.append("#page-user-edit input[type=\"text\"],input[type=\"password\"],textarea,select{width:80% !important}");
			css.append("#page-mod-forum-search- .searchbox{width:100% !important}");
			css.append("#page-mod-forum-search input[type=\"text\"],input[type=\"password\"],textarea{width:90%}");

			css.append("#page-user-edit input[type=\"text\"],input[type=\"password\"],textarea,select{width:70% !important}");
			css.append("#page-user-edit.mform .ftags label.accesshide{position:relative !important}");

			css.append("#page-login-change_password input[type=\"text\"],input[type=\"password\"],textarea,select{width:70% !important}");
			css.append("#page-login-change_password .mform .fitem .fitemtitle{width:20% !important}");
			css.append("#page-login-change_password .mform .fitem .felement{margin-left:26% !important;width:100% !important}");

			css.append("#page-blog-external_blog_edit input[type=\"text\"],input[type=\"password\"],textarea,select{width:70% !important}");
			css.append("#page-blog-external_blog_edit .mform .fitem .fitemtitle{width:20% !important}");
			css.append("#page-blog-external_blog_edit .mform .fitem .felement{margin-left:26% !important;width:100% !important}");

			css.append("#page-content #region-post-box{padding-top:0 !important}");

			css.append(".forumpost .topic .subject{color:#000 !important}");
			css.append(".forumpost .topic .author{color:#888888 !important}");
			css.append(".forumpost .topic .author a{color:#000 !important}");
			css.append(".block_online_users .content .list li.listentry .user{border-top:1px solid #ddd !important;border-bottom:1px solid #ddd !important;height:32px !important;overflow:hidden !important;padding:15px 0 20px 0 !important;background:#fff !important;color:#000 !important;width:85% !important;white-space:nowrap;vertical-align:middle;line-height:32px;margin-left:20px;margin-right:20px}");
			css.append(".block_online_users .content .list li.listentry .user a{color:#000 !important;height:50% !important;margin:auto 20px auto 0 !important}");
			css.append(".block_online_users .content .list li.listentry .user a:nth-child(2){color:#000 !important;height:50% !important;margin:auto 57px auto 0 !important;position:absolute !important}");
			css.append(".loginbox .loginform .form-input #username,.loginbox .loginform .form-input #password{width:97% !important}");
			css.append(".block_online_users .content .list li.listentry .message{position:absolute !important;right:20px !important}");
			css.append(".block_online_users .content .list li.listentry .message{padding-top:5px !important;display:none !important}");
			css.append(".message img.iconsmall{height:22px !important;width:40px !important}");
			css.append(".block .content .userpicture{height:32px !important;margin-right:0 !important;width:32px !important}");
			css.append(".block_login{background:#ddd none repeat scroll 0 0 !important}");
			css.append(".unlist{margin:0 20px !important}");
			css.append("#page-content .region-content{margin:0 10px !important}");
			
			// The CSS is placed inside a single-quoted JavaScript string, so it may contain double
			// quotes but no single quote.
			String cssku = css.toString();
			
			// The style element is appended to the html element's innerHTML, which rebuilds the
			// document's markup; void(0) keeps the javascript: URL from replacing the page with a
			// result.
			String cssJavascript = "javascript:document.getElementsByTagName('html')[0].innerHTML+='<style>" + cssku + "</style>';void(0);";
			view.loadUrl(cssJavascript);

			// Rearranges the page: header link, footer text and the online users block
	        	String javascript = "javascript: function IsImageOk(e){return e.complete?\"undefined\"!=typeof e.naturalWidth&&0===e.naturalWidth?!1:!0:!1}function hasClass(e,s){return e.className&&new RegExp(\"(^|\\s)\"+s+\"(\\s|$)\").test(e.className)}document.getElementsByClassName(\"headermain\")[0].innerHTML=\"<a href='http://sunan.umk.ac.id'>SUNAN</a>\";var _div=document.createElement(\"div\"),_text=document.createTextNode(\"2015. Developed by Example Developer - www.appmaker.example\");_div.appendChild(_text),_div.style.cssText=\"width:100% !important; margin:0 auto 50px !important; text-align:center !important;\",document.body.appendChild(_div);var isi=document.getElementsByClassName(\"block_online_users\")[0].innerHTML,child=document.getElementsByClassName(\"region-content\")[0].innerHTML;document.getElementsByClassName(\"block_online_users\")[0].setAttribute(\"class\",\"usang\");var cur_columns=document.getElementsByClassName(\"usang\")[0];cur_columns.style.display=\"none\",document.getElementById(\"region-main\").innerHTML='<div id=\"inst28\" class=\"block_online_users block\">'+isi+'</div><div class=\"region-content\">'+child+\"</div>\";document.getElementsByClassName(\"userpicture\")[0].title=\'\';document.getElementsByClassName(\"userpicture\")[0].alt=\'\';void(0);";

		    // The script turns the header into a home link, appends a footer line, and moves the
		    // online users block into region-main next to the region content. If a looked-up
		    // element is missing, indexing [0] gives undefined and the script stops at that step.
		    view.loadUrl(javascript);
	        	// The page is read off the main thread, so the screen does not wait for the network
	        	new Thread(new Runnable() {
	        		@Override
	        		public void run() {
	        	// The non-greedy pattern strips one tag at a time. For example, the group <a
	        	// href=x>Ana&nbsp;B</a> becomes Ana&nbsp;B, and after &nbsp; is removed, AnaB.
	        	final Pattern REMOVE_TAGS = Pattern.compile("<.+?>");
				final Pattern p = Pattern.compile("&nbsp;");
				// This is a separate HTTP request made outside the WebView; an empty string on
				// failure means the loop below finds no matches.
				final String inputString = getHtml(url);
				List<String> tagValues = new ArrayList<String>(); 
				
				// Without DOTALL, the dot does not match line breaks, so an entry that spans lines
				// is not captured.
				Matcher m = Pattern.compile("<li class=\"r0\"><div class=\"column c1\">(.+?)</div></li>")
				.matcher(inputString);
				while (m.find()) {
				String withoutTags=REMOVE_TAGS.matcher(m.group(1))
				.replaceAll("");
				String tagValue = p.matcher(withoutTags).replaceAll("");
				tagValues.add(tagValue);

				}
				
		// The cleaned values are copied in the order they appear on the page.
		final CharSequence[] tags = tagValues.toArray(new CharSequence[tagValues.size()]);
	        		}
	        	}).start();

	            // The indicators are hidden at once while the background fetch may still be
	            // running.
	            super.onPageFinished(view, url);
	            gambarloading.setVisibility(View.GONE);
	            progressBar.setVisibility(View.GONE);
	           
	       }
	         
	        @Override
	        public boolean shouldOverrideUrlLoading(WebView view, String url) {
	           // Every link loads in this same WebView; returning true means the WebView does not
	           // also handle it. onPageStarted shows the indicators again for the new load.
	           view.loadUrl(url);
	            gambarloading.setVisibility(View.GONE);
	            progressBar.setVisibility(View.GONE);
	           return true;
	          }
	    }
	          /**
	           * Finishes the activity and brings the home screen to the front with a new-task
	           * intent.
	           */
	          public void AppExit() {
	          	    
	            finish();
	            
	            Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_HOME);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
	        }
	          
	          /**
	           * Blocking network call, so it must run off the main thread, as onPageFinished does.
	           * Any exception, including the one BasicResponseHandler throws for status 300 or
	           * above, leaves the result as an empty string.
	           */
	          public String getHtml(String url) {
	        		HttpClient vClient = new DefaultHttpClient();
		            HttpGet vGet = new HttpGet(url);
		            String response = "";
		            try {

		                ResponseHandler<String> vHandler 
		                            = new BasicResponseHandler();
		                response 
		                   = vClient.execute(vGet, vHandler);

		            } catch (Exception e) {
		                
		                // Log exception
		                e.printStackTrace();
		            }

		            // Each call creates its own client and shuts down its connections here, so no
		            // connection is reused between calls.
		            vClient.getConnectionManager().shutdown();
		            return response;
		        }

	          /**
	           * Position must be a valid index into mNavItems; the row is checked and its name
	           * becomes the title through setTitle.
	           */
	          public void selectItem(int position) {
	              mDrawerList.setItemChecked(position, true);
	              setTitle(mNavItems[position]);
	          }
	          
	          private class DrawerItemClickListener implements ListView.OnItemClickListener {
	              @Override
	              public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	                  // URLs are read by the clicked position, in step with the nav item names
	                  // shown in the drawer.
	                  String halaman = getResources().getStringArray(R.array.nav_urls)[position];
	                  Toast.makeText(getApplicationContext(), "Mohon Tunggu Sebentar", Toast.LENGTH_LONG).show();
	                  WebView pelihat = findViewById(R.id.browser);
	  		        pelihat.loadUrl(halaman);
	                  // The drawer closes right after the load starts, and the title is left
	                  // unchanged.
	                  mDrawerLayout.closeDrawer(mDrawerList);
	              }
	          }
	          
	          @Override
	          public void setTitle(CharSequence title) {
	              // Storing the title here lets onDrawerClosed restore it after the drawer title
	              // was shown.
	              mTitle = title;
	              getSupportActionBar().setTitle(mTitle);
	          }


	          @Override
	          protected void onSaveInstanceState(Bundle outState) {
	              super.onSaveInstanceState(outState);
	              ((WebView)findViewById(R.id.browser)).saveState(outState);
	          }

	          @Override
	          protected void onPostCreate(Bundle savedInstanceState) {
	              super.onPostCreate(savedInstanceState);
	              // Syncing after restore makes the drawer indicator match whether the drawer was
	              // left open.
	              mDrawerToggle.syncState();
	          }

	          @Override
	          public void onConfigurationChanged(Configuration newConfig) {
	              super.onConfigurationChanged(newConfig);
	              // The toggle needs configuration changes to keep its indicator correct after
	              // rotation.
	              mDrawerToggle.onConfigurationChanged(newConfig);
	          }

	}
