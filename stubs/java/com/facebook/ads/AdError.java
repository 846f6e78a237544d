// Stand-in for the Facebook Audience Network SDK, which cannot be had here; no error is ever raised.
package com.facebook.ads;

public class AdError {
}
