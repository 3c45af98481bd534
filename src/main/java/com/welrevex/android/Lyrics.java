/*
 * Shows the lyrics in three versions (Welsh, phonetic and English), picked with tabs. onCreate
 * loads the layout and prepares the TabHost. It then adds three tabs, each with an indicator
 * inflated from tabs_bg and an empty TextView as content. The visible text lives in one shared
 * TextView, txtLyrics, whose text a tab-change listener swaps. setupTabHost must run before
 * setupTab, because setupTab adds tabs to mTabHost.
 */
package com.welrevex.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TabHost.TabContentFactory;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

public class Lyrics extends Activity
{
	/**
	 * Holds this activity so the anonymous listener can look up txtLyrics.
	 */
	private Activity activity;
	private TabHost mTabHost;
	
	//
	// \n is added at the beginning of each lyric to provide an indent from the tabs.
	//
	private String WELSH = "\nMae hen wlad fy nhadau\n" +
		   "yn annwyl i mi\n" +
		   "Gwlad beirdd a chantorion\n" +
		   "enwogion o fri\n" +
		   "Ei gwrol ryfelwyr\n" +
		   "gwladgarwyr tra mad\n" +
		   "Tros ryddid collasant eu gwaed.\n" +
		   "Gwlad\n" +
		   "Gwlad\n" +
		   "pleidiol wyf i'm gwlad\n" +
		   "Tra m\u00f4r yn fur\n" +
		   "i'r bur hoff bau\n" +
		   "O bydded i'r hen iaith barhau.";
	
	private String PHONETIC = "\nMy hen oo-lad vern had eye\n" +
		"Un ann-will ee me\n" +
		"Goo-lad bay-rth ah chant-or-yon\n" +
		"En-wog-yon oh vree\n" +
		"Ayne goo-rol ruv-elle-weir\n" +
		"Goo-lad garr-weir trah-mard\n" +
		"Tross ruh-thid coll-ass-ant eye goo-eyed\n" +
		"Goo-lad\n" +
		"Goo-lad\n" +
		"played-eeyol wo-eave eem goo-lad\n" +
		"Trah more un veer\n" +
		"eer bee-rr horff bye\n" +
		"Oh buthed eer hen-yithe bar hi.";
	
	private String ENGLISH = "\n" +
		"The old land of my fathers\n" +
		"is dear to me\n" +
		"Land of bards and singers\n" +
		"famous men of renown\n" +
		"Her brave warriors\n" +
		"very splendid patriots\n" +
		"For freedom shed their blood\n" +
		"Nation\n" +
		"Nation\n" +
		"I am faithful to my Nation\n" +
		"While the sea [is] a wall\n" +
		"to the pure most loved land\n" +
		"O may the old language [Cymraeg] endure.";
	
	
	/* Find and set up the TabHost 
	 * 
	 */
	private void setupTabHost() 
	{
		// setup() has to be called on a TabHost found with findViewById before any tab is added.
		mTabHost = findViewById(android.R.id.tabhost);
	    mTabHost.setup();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
	    super.onCreate(savedInstanceState);
	    
	    setContentView(R.layout.lyrics_screen);
	   
	    activity = this;
	    
	    setupTabHost();
	    
	    // Applies the divider drawable between the tab indicators.
	    mTabHost.getTabWidget().setDividerDrawable(R.drawable.tab_divider);
	  
	    //setup tabs - each with an empty TextView as content, lyrics are shown in txtLyrics
	    setupTab(new TextView(this), "Welsh");
	    setupTab(new TextView(this), "Phonetic");
	    setupTab(new TextView(this), "English");
	      
	    //populate text view with the lyrics matching the selected tab
	    mTabHost.setOnTabChangedListener(new OnTabChangeListener() 
	    	{
	    		public void onTabChanged(String tabId) 
	    		{
	    			// Looks up the shared lyrics view on each change, so the tab content views
	    			// stay empty.
	    			TextView tv = Lyrics.this.activity.findViewById(R.id.txtLyrics);
	    		
	    			// The tabId is the tag passed to setupTab, so it is "Welsh", "Phonetic" or
	    			// "English".
	    			if (tabId == "Welsh")
	    	       	{
	    	       		tv.setText(WELSH);
	    	       	}
	    	       	else if (tabId == "Phonetic")
	    	       	{
	    	       		tv.setText(PHONETIC);
	    	       	}
	    	       	else
	    	       	{
	    	       		// Any tab id that is neither of the two above shows the English text.
	    	       		tv.setText(ENGLISH);
	    	       	}
	    		}
	    	});
	    
	    //populate text view now with default lyrics - welsh
	    TextView tv = this.findViewById(R.id.txtLyrics);
	    // The listener is registered after the tabs are added, so nothing calls it for the first
	    // tab and the Welsh text is set here directly.
	    tv.setText(WELSH);
	    
	}

	 /**
	  * Builds one tab whose indicator and spec both use the given tag, then adds it to mTabHost.
	  */
	 private void setupTab(final View view, final String tag) 
	 {
		 View tabview = createTabView(mTabHost.getContext(), tag);
	     // The content factory ignores its argument and returns the view captured here.
	     TabSpec spec = mTabHost.newTabSpec(tag).setIndicator(tabview).setContent(new TabContentFactory()
	     	{
	     		public View createTabContent(String tag) 
	     		{ 
	     			return view; 
	     		}
	     	});
	     	mTabHost.addTab(spec);
	 }

	 /**
	  * Inflates the indicator layout with no parent and writes the label into its tabsText view.
	  */
	 private static View createTabView(final Context context, final String text) 
	 {
		 View view = LayoutInflater.from(context).inflate(R.layout.tabs_bg, null);
	     TextView tv = view.findViewById(R.id.tabsText);
	     tv.setText(text);
	     return view;
	 }
 }
