/*
 * Main menu with two buttons that open the video or lyrics screen. A single shared click listener
 * darkens the pressed button and starts the matching activity, chosen by view id. onResume
 * restores both buttons to the brighter red when the user comes back.
 */
package com.welrevex.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

public class MainMenu extends Activity 
{
	
	/**
	 * Stays null until onCreate assigns it, which is why onResume checks for null.
	 */
	Button btnVideo = null;
	Button btnLyrics = null;
	
	private OnClickListener btnClick = new OnClickListener()
	{
		public void onClick(View v) 
		{
			// Darker red marks the pressed button until onResume resets it.
			v.setBackgroundColor(Color.rgb(127, 0, 0));
			       
			// Any other view id falls through and opens nothing.
			switch (v.getId())
			{
				case R.id.btnVideo:
					//launch video screen
					openScreen(Video.class);
					break;
				case R.id.btnLyrics:
					//launch lyrics screen
					openScreen(Lyrics.class);
					break;
			}
		}
	};
		
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
				
		setContentView(R.layout.main_menu);
	     		    
	    btnVideo = this.findViewById(R.id.btnVideo);       
	    btnLyrics = this.findViewById(R.id.btnLyrics);
		        
	    btnVideo.setOnClickListener(btnClick);	        
	    btnLyrics.setOnClickListener(btnClick);
			
	}
	
    public void onResume() 
    {
       super.onResume();
        
       // called when returning to the screen, reset selected button color
       if ( btnVideo != null)
            btnVideo.setBackgroundColor(Color.rgb(254, 0, 0));
       if ( btnLyrics != null)
            btnLyrics.setBackgroundColor(Color.rgb(254, 0, 0));
    }
	
	/**
	 * Starts the given activity class with an explicit Intent from this activity.
	 */
	private void openScreen(Class<?> cls)
    {
        Intent myIntent = new Intent(this, cls);
        startActivity(myIntent);
    }
}
