// Stand-in for the ad SDK, which no registry serves here: it has no ads and contacts no server.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }
}
