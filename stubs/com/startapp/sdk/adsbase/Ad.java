// Stand-in for the StartApp SDK: no ad is served here.
package com.startapp.sdk.adsbase;

public class Ad {
}
