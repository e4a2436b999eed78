/*
 * Startup screen that loads a full-screen ad and moves on to MainActivity only from the ad's
 * callbacks. That happens once the ad has been shown and closed, or as soon as it fails to load.
 * Each exit path starts MainActivity and finishes this screen, so Back does not return to it.
 */
package com.brinora.diccionariobblicoadventista;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Loading extends AppCompatActivity {

    private final int DURACION_SPLASH = 2000;
    private InterstitialAd mIntersticialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);

        // Inicializas los anuncios
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mIntersticialAd = new InterstitialAd(Loading.this);
        mIntersticialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // The load completes in the background, so the listener attached on the next line still
        // receives its outcome.
        mIntersticialAd.loadAd(new AdRequest.Builder().build());
        mIntersticialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // Mandamos al usuario al activity principal
                Intent principal = new Intent(Loading.this, MainActivity.class);
                startActivity(principal);
                finish();
            }

            @Override
            public void onAdClosed() {
                // En caso que el usuario cierre el anuncio, lanzamos el activity principal
                Intent principal1 = new Intent(Loading.this, MainActivity.class);
                startActivity(principal1);
                finish();
            }
        });
    }

    private void showInterstitial() {
        // show() is called only once the ad reports it is loaded; closing that ad is what leads to
        // onAdClosed and on to MainActivity.
        if (mIntersticialAd.isLoaded()) {
            mIntersticialAd.show();
        }
    }

}
