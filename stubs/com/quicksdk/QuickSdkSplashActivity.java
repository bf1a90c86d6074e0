/*
 * Stand-in for the QuickSDK framework's splash activity, which a game's launcher activity extends.
 */
package com.quicksdk;

import android.app.Activity;

public class QuickSdkSplashActivity extends Activity {
}
