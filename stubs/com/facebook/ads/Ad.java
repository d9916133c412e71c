// Stand-in for the Facebook Audience Network SDK: no ad is served here.
package com.facebook.ads;

public interface Ad {
}
