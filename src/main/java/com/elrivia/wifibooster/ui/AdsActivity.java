package com.elrivia.wifibooster.ui;

import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.elrivia.wifibooster.R;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import unnamed.AdManager;
import unnamed.AdLoadListener;

/**
 * Shows a native ad after a gift animation, with an interstitial as fallback. onCreate loads the
 * native "n_trigger" ad while the gift and light-box Lottie animations play; whichever of load
 * completion and animation end comes last shows the ad by sliding in layoutContainer. If the
 * native load fails, an interstitial "p_trigger" is tried instead, and the activity finishes
 * whether it shows or not. The reload button hides the layout, restarts the animations and loads
 * again; the close button finishes with a fade-out.
 */
public class AdsActivity extends AppCompatActivity {

    @BindView(R.id.df)
    RelativeLayout layoutContainer;
    @BindView(R.id.a0)
    RelativeLayout adContainer;
    @BindView(R.id.di)
    LottieAnimationView lightBoxAnimation;
    @BindView(R.id.bu)
    LottieAnimationView giftAnimationView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a2);
        ButterKnife.bind(this);
        giftAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Shows the ad only if it loaded during the animation. Otherwise onLoaded shows
                // it, but only when giftAnimationView.isAnimating() is false.
                if (AdManager.isAdReady(AdsActivity.this, "n_trigger")) {
                    showAd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        registerTrigger();

    }

    private void registerTrigger() {
        AdManager.loadNativeAd(this, "n_trigger", new AdLoadListener() {


            @Override
            public void onLoaded() {
                if (!giftAnimationView.isAnimating()) {
                    showAd();
                }

            }

            @Override
            public void onFailed() {
                registerPromoTrigger();
            }
        });
    }

    private void showAd() {
        // The layout is shown first so the ad fills a container that is already visible.
        showLayout();
        AdManager.showNativeAd(this, "n_trigger", adContainer, R.layout.av);
    }

    private void registerPromoTrigger() {
        AdManager.loadInterstitial(this, "p_trigger", new AdLoadListener() {
            @Override
            public void onLoaded() {
                AdManager.showInterstitial(AdsActivity.this, "p_trigger");
                finish();
            }

            @Override
            public void onFailed() {
                // A failed fallback also ends this screen, after a short toast.
                Toast.makeText(AdsActivity.this, "Oops… Try again later…", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }


    /**
     * Pauses both animations at once but hides them only when the 300 ms slide stops, so they stay
     * visible behind the incoming container.
     */
    private void showLayout() {
        layoutContainer.setVisibility(View.VISIBLE);
        ViewAnimator
                .animate(layoutContainer)
                .slideRight()
                .duration(300)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        lightBoxAnimation.setVisibility(View.GONE);
                        giftAnimationView.setVisibility(View.GONE);
                    }
                }).start();
        lightBoxAnimation.pauseAnimation();
        giftAnimationView.pauseAnimation();
    }

    private void hideLayout() {
        // Slides the container 200 px to the left while fading it to alpha 0 over 200 ms; its
        // visibility stays VISIBLE, and showLayout brings it back.
        ViewAnimator
                .animate(layoutContainer)
                .translationX(0, -200)
                .alpha(1, 0)
                .duration(200)
                .start();
        lightBoxAnimation.setVisibility(View.VISIBLE);
        giftAnimationView.setVisibility(View.VISIBLE);
        // Restarting the gift animation re-arms the wait: a reload that completes while it plays
        // is shown by its onAnimationEnd.
        lightBoxAnimation.playAnimation();
        giftAnimationView.playAnimation();
    }

    @Override
    public void finish() {
        super.finish();
        // Applied on every finish path, including the ad callbacks: no enter animation for the
        // screen below, and a fade-out for this one.
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    @OnClick({R.id.af, R.id.db})
    public void onClicked(View view) {
        // Both ids reach this handler through the binding class; any other id is ignored.
        switch (view.getId()) {
            case R.id.af:
                finish();
                break;
            case R.id.db:
                hideLayout();
                registerTrigger();
                break;
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context with Calligraphy so its font settings apply to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
