// Stand-in for the Audience Network SDK's AdError: no ad service here, so no error is ever
// reported; the message only exists for the callers' log lines.
package com.facebook.ads;

public class AdError {

    public String getErrorMessage() {
        return "No ad service available";
    }
}
