/*
 * Runs the detection screen: it spins an image, lists a fixed set of check rows in a RecyclerView,
 * and moves on to DetectCompletedActivity when the adapter reports progress at the list's end. The
 * adapter receives the item list and this activity as its listener, so it drives the sequence
 * through onDetectStarted and onDetectProgress. While detection runs, the result screen's native
 * ad is requested in advance, and back presses are ignored.
 */
package com.elrivia.wifibooster.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.elrivia.wifibooster.R;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import unnamed.DetectWifiAdapter;
import unnamed.DetectWifiItem;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class DetectActivity extends AppCompatActivity implements DetectWifiAdapter.OnDetectListener {

    Animation spinAnimation;

    @BindView(R.id.cl)
    ImageView imgSpinAround;

    @BindView(R.id.a6)
    LottieAnimationView animationView;

    @BindView(R.id.fo)
    RelativeLayout rlSpinAround;

    @BindView(R.id.gg)
    ScrollView scrollView;

    @BindView(R.id.ep)
    RecyclerView rcDetectWifi;

    /**
     * Replaced by buildWifiItems in setupViews before the adapter is created, so the adapter gets
     * the built list.
     */
    List<DetectWifiItem> wifiItems = new ArrayList<>();
    DetectWifiAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a6);
        ButterKnife.bind(this);

        setupViews();
        // Starts loading the next screen's ad now, so it may be ready when that screen opens.
        loadAd();
    }

    /**
     * Left empty so that back does nothing while detection runs; the screen ends only through
     * onDetectProgress.
     */
    @Override public void onBackPressed() {
    }

    public void setupViews() {

        Picasso.with(this)
            .load(R.drawable.bl)
            .into(imgSpinAround, new Callback() {
                @Override
                public void onSuccess() {
                    startSpinAnimation();
                }

                @Override
                public void onError() {
                }
            });

        wifiItems = buildWifiItems();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Tells RecyclerView that changes to the content do not change the list's own size, so it
        // can skip relayout when items change.
        rcDetectWifi.setHasFixedSize(true);
        rcDetectWifi.setLayoutManager(layoutManager);

        adapter = new DetectWifiAdapter(this, wifiItems, this);
        rcDetectWifi.setAdapter(adapter);
    }

    /**
     * Builds seven rows: a first row with null texts and an empty label, then six rows that share
     * the cp and co texts and differ in their labels. With these rows, wifiItems.size() is 7, the
     * position that onDetectProgress waits for.
     */
    public List<DetectWifiItem> buildWifiItems() {
        List<DetectWifiItem> wifiItems = new ArrayList<>();
        wifiItems.add(new DetectWifiItem(null, null, ""));
        wifiItems.add(new DetectWifiItem(getString(R.string.cp), getString(R.string.co),
            getString(R.string.ht)));
        wifiItems.add(new DetectWifiItem(getString(R.string.cp), getString(R.string.co),
            getString(R.string.du)));
        wifiItems.add(new DetectWifiItem(getString(R.string.cp), getString(R.string.co),
            getString(R.string.by)));
        wifiItems.add(new DetectWifiItem(getString(R.string.cp), getString(R.string.co),
            getString(R.string.gx)));
        wifiItems.add(new DetectWifiItem(getString(R.string.cp), getString(R.string.co),
            getString(R.string.am)));
        wifiItems.add(new DetectWifiItem(getString(R.string.cp), getString(R.string.co),
            getString(R.string.gr)));
        return wifiItems;
    }

    public void startSpinAnimation() {
        // The animation is reloaded on each call; the resource defines the rotation.
        spinAnimation = AnimationUtils.loadAnimation(this, R.anim.x);
        imgSpinAround.startAnimation(spinAnimation);
    }

    @Override public void onDetectStarted() {

    }

    @Override public void onDetectProgress(int position) {
        // Keeps the current row in view as progress advances.
        rcDetectWifi.scrollToPosition(position);

        // Reaching the end of the list means every check has been shown.
        if (position == wifiItems.size()) {
            Intent detectCompletedIntent = new Intent(this, DetectCompletedActivity.class);
            startActivity(detectCompletedIntent);
            finish();
        }
    }

    @Override protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    public void loadAd() {
        // Only loads the ad. DetectCompletedActivity's static container decides where it appears,
        // and that screen's onCreate also tries to show it.
        DetectCompletedActivity.requestNativeAd(this);
    }
}
