/*
 * Plays a live HLS stream full-screen in landscape. onCreate gives the VideoView the stream
 * address and three listeners. When the stream is prepared, the placeholder is hidden, a toast
 * appears and playback starts; on error the placeholder is shown with the error codes in a toast;
 * on completion a toast appears. A touch-down anywhere finishes the screen.
 */
package com.altaro.vtv;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Toast;
import android.widget.VideoView;

public class SunTV extends Activity {
	VideoView videoView;
	
	OnCompletionListener myVideoViewCompletionListener = new OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
         Toast.makeText(SunTV.this, "Bitti", Toast.LENGTH_LONG).show();
        }};
 
       /**
        * Returning true marks the error handled, so VideoView shows no error dialog of its own;
        * what=1, extra=-1004 would end the toast with "!!!1, a:-1004".
        */
       OnErrorListener myVideoViewErrorListener = new OnErrorListener() {
         @Override
         public boolean onError(MediaPlayer mp, int what, int extra) {
        	 findViewById(R.id.placeholder).setVisibility(View.VISIBLE);
          Toast.makeText(SunTV.this, "Yayına baglanilamadi. Lütfen daha sonra tekrar deneyin!!!" + what + ", a:" + extra , Toast.LENGTH_LONG).show();
          return true;
         }};
 
       /**
        * Playback starts only here; onCreate sets the address but never calls start().
        */
       OnPreparedListener myVideoViewPreparedListener = new OnPreparedListener() {
         @Override
         public void onPrepared(MediaPlayer mp) {
        	 findViewById(R.id.placeholder).setVisibility(View.GONE);
          Toast.makeText(SunTV.this, "Yayina baglanildi. ekrana üzerine dokunarak durdurabilir ya da devam edebilirsiniz." , Toast.LENGTH_LONG).show();
          videoView.start();
         }
       };

 @Override
 public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  requestWindowFeature(Window.FEATURE_NO_TITLE);
  
  // Locked to landscape before the layout is inflated.
  setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
  
  setContentView(R.layout.tv_player);
     videoView = (VideoView) findViewById(R.id.videoplayer);
     // Starts asynchronous preparation; callbacks arrive later on the UI thread, so listeners set
     // on the next lines are in place in time.
     videoView.setVideoURI(Uri.parse("http://stream.example:1935/channel/bant1/playlist.m3u8"));
     videoView.setOnErrorListener(myVideoViewErrorListener);
     videoView.setOnPreparedListener(myVideoViewPreparedListener);
     videoView.setOnCompletionListener(myVideoViewCompletionListener);
     videoView.requestFocus();
 }
 
 @Override
 public boolean onTouchEvent(MotionEvent event) {  
	 // The first ACTION_DOWN closes the player; other actions return false and stay unhandled.
	 if(event.getAction()== MotionEvent.ACTION_DOWN) {
		 finish();
	        return true;
	  }
	  return false;
	 }
 

        

 
}
