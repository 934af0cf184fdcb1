package com.ym.sdk.utils;

import android.content.Intent;

/**
 * activity回调接口
 */

public interface IActivityCallback {
	/**
	 * onCreate
	 */
	public void onCreate();

	/**
	 * onNewIntent
	 */
	public void onNewIntent(Intent intent);

    /**
     * onActivityResult
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data);

	/**
	 * onRequestPermissionsResult
	 */
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
	/**
	 * onRestart
	 */
	public void onRestart();
	
	/**
	 * onStart
	 */
	public void onStart();
	
	/**
	 * onResume
	 */
	public void onResume();
	
	/**
	 * onPause
	 */
	public void onPause();
	
	/**
	 * onStop
	 */
	public void onStop();
	
	/**
	 * onDestroy
	 */
	public void onDestroy();
	
	
}
