/*
 * Splash screen that takes all of its behaviour from the library's SplashActivity.
 */
package com.mitero.featudfeatu;

import com.ad.splash.SplashActivity;

public class EFADMZFSplashActivity extends SplashActivity {

}
