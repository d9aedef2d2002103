// Stand-in for the Audience Network SDK's Ad type: no ad service here, so it only names an ad
// in the listener callbacks.
package com.facebook.ads;

public interface Ad {
}
