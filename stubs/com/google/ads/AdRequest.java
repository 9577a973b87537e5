// Stand-in for the AdMob ad request: no ad service here.
package com.google.ads;

public class AdRequest {
}
