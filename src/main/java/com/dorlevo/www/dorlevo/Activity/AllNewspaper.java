/*
 * Lists twelve newspaper cards and sends each tap to Newspaper_webview, passing a display title
 * under the extra "tit" and a site address under "url". onCreate also fills three banner
 * containers, each with its own AdView, and loads each banner at once. It creates one interstitial
 * whose listener shows it as soon as a load finishes. Every card tap and every back press calls
 * loadAd on that single interstitial, so the ad appears only when its load completes, not at the
 * moment of the tap. onDestroy releases all four ad objects.
 */
package com.dorlevo.www.dorlevo.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.dorlevo.www.dorlevo.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class AllNewspaper extends AppCompatActivity {
    /**
     * Each card is bound once in onCreate and given its own click listener; no field is read again
     * after that, so adding a card means a new field, a new findViewById and a new listener.
     */
    CardView txt1,txt2,txt3,txt4,txt5,txt6,txt7,txt8,txt9,txt10,txt11,txt12;
    /**
     * Three banners, one per container in activity_all_newspaper, kept as fields only so onDestroy
     * can destroy each of them.
     */
    private AdView adView, adView1, adView2;
    /**
     * One interstitial shared by all twelve card listeners and by onBackPressed; its listener
     * calls show() on every successful load.
     */
    private InterstitialAd interstitialAd;
    private static final String TAG = "AllNewspaper";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_newspaper);
        // getSupportActionBar() is used without a null check, so the theme must supply an action
        // bar; the up arrow enabled here reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("All Newspaper");
        // Instantiate an AdView view
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();
        // Instantiate an AdView view
        adView1 = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer1 = findViewById(R.id.banner_container1);

        // Add the ad view to your activity layout
        adContainer1.addView(adView1);

        // Request an ad
        adView1.loadAd();
        // Instantiate an AdView view
        adView2 = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer2 = findViewById(R.id.banner_container2);

        // Add the ad view to your activity layout
        adContainer2.addView(adView2);

        // Request an ad
        adView2.loadAd();
        // The interstitial is only created here, not loaded; the first load is requested by a card
        // tap or a back press.
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        // The listener is set before any loadAd call can happen, and onAdLoaded is the only place
        // in this class that calls show(), so without it a finished load would never be displayed.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            // Failures are only logged and nothing retries, so the next attempt is the next card
            // tap or back press.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            // show() is called straight from the load callback, with no delay or condition, so
            // each successful load displays the ad at once.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                interstitialAd.show();

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        });
        // Every id must exist in activity_all_newspaper; findViewById returns null for a missing
        // one and the matching setOnClickListener below would then throw.
        txt1 = findViewById(R.id.txt1);
        txt2 = findViewById(R.id.txt2);
        txt3 = findViewById(R.id.txt3);
        txt4 = findViewById(R.id.txt4);
        txt5 = findViewById(R.id.txt5);
        txt6 = findViewById(R.id.txt6);
        txt7 = findViewById(R.id.txt7);
        txt8 = findViewById(R.id.txt8);
        txt9 = findViewById(R.id.txt9);
        txt10 = findViewById(R.id.txt10);
        txt11 = findViewById(R.id.txt11);
        txt12 = findViewById(R.id.txt12);

        // All twelve listeners take the same steps in the same order: build an explicit Intent for
        // Newspaper_webview, put the title under "tit" and the address under "url", start it, then
        // request an interstitial load; the two extras are the only data handed over, so a new
        // card needs both names spelled the same.
        txt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AllNewspaper.this,Newspaper_webview.class);
                i.putExtra("tit", "Sandesh");
                i.putExtra("url", "http://sandesh.com/");
                startActivity(i);
                // loadAd comes after startActivity, so the web page opens first and the ad follows
                // once its load completes.
                interstitialAd.loadAd();
            }
        });
        txt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AllNewspaper.this,Newspaper_webview.class);
                i.putExtra("tit", "Divya Bhaskar");
                i.putExtra("url", "http://www.divyabhaskar.co.in/");
                startActivity(i);
                interstitialAd.loadAd();
            }
        });
        txt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AllNewspaper.this,Newspaper_webview.class);
                i.putExtra("tit", "Gujarat Samachar");
                i.putExtra("url", "http://www.gujaratsamachar.com/");
                startActivity(i);
                interstitialAd.loadAd();
            }
        });
        txt4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AllNewspaper.this,Newspaper_webview.class);
                i.putExtra("tit", "Nobat");
                i.putExtra("url", "http://www.nobat.com/");
                startActivity(i);
                interstitialAd.loadAd();
            }
        });

        txt5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AllNewspaper.this,Newspaper_webview.class);
                i.putExtra("tit", "Sambhaav News");
                i.putExtra("url", "http://sambhaavnews.com/");
                startActivity(i);
                interstitialAd.loadAd();
            }
        });

        txt6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AllNewspaper.this,Newspaper_webview.class);
                i.putExtra("tit", "Nav Gujarat Samay");
                i.putExtra("url", "http://navgujaratsamay.indiatimes.com/");
                startActivity(i);
                interstitialAd.loadAd();
            }
        });

        txt7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AllNewspaper.this,Newspaper_webview.class);
                i.putExtra("tit", "Akila News");
                i.putExtra("url", "http://www.akilanews.com/");
                startActivity(i);
                interstitialAd.loadAd();
            }
        });

        txt8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AllNewspaper.this,Newspaper_webview.class);
                i.putExtra("tit", "Aaj Kaal");
                i.putExtra("url", "http://www.aajkaaldaily.com/");
                startActivity(i);
                interstitialAd.loadAd();
            }
        });

        txt9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AllNewspaper.this,Newspaper_webview.class);
                i.putExtra("tit", "Sanj Samachar");
                i.putExtra("url", "http://sanjsamachar.in/");
                startActivity(i);
                interstitialAd.loadAd();
            }
        });

        txt10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AllNewspaper.this,Newspaper_webview.class);
                i.putExtra("tit", "Lok Sansar");
                i.putExtra("url", "http://loksansar.in/");
                startActivity(i);
                interstitialAd.loadAd();
            }
        });

        txt11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AllNewspaper.this,Newspaper_webview.class);
                i.putExtra("tit", "Chitralekha");
                i.putExtra("url", "http://chitralekha.com/");
                startActivity(i);
                interstitialAd.loadAd();
            }
        });

        // The last card, with the same steps as txt1; only the title and address differ.
        txt12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AllNewspaper.this,Newspaper_webview.class);
                i.putExtra("tit", "Vishva Gujarat");
                i.putExtra("url", "http://www.vishvagujarat.com/");
                startActivity(i);
                interstitialAd.loadAd();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The load is requested before super.onBackPressed() finishes this activity. The listener
        // still calls show() if the ad arrives afterwards, unless onDestroy has dropped it.
        interstitialAd.loadAd();
        // With no fragment back stack, super finishes the activity, so onDestroy follows and
        // destroys the interstitial that was just asked to load.
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // All four ad objects are assigned in onCreate before any listener can fire, so none of
        // these calls sees a null field.
        adView.destroy();
        adView1.destroy();
        adView2.destroy();
        interstitialAd.destroy();
        // The ad cleanup runs before super.onDestroy so the ads are released while the activity is
        // still in its destroy step.
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed, so it also requests an interstitial load and
        // finishes the activity; the event still falls through to super, whose result is returned.
        if(item.getItemId() == android.R.id.home){
            onBackPressed(); }
        return super.onOptionsItemSelected(item);
    }
}
