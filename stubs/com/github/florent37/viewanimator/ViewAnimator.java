// Stand-in for the ViewAnimator library (not served by any registry here): the builder members the
// app calls, run as real property animations on the given views, with onStop at their end.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimator {

    private final View[] views;
    private final List<Animator> animators = new ArrayList<>();
    private long duration = 300;
    private long startDelay;
    private int repeatCount;
    private int repeatMode = ObjectAnimator.RESTART;
    private AnimationListener.Stop stopListener;

    private ViewAnimator(View... views) {
        this.views = views;
    }

    public static ViewAnimator animate(View... views) {
        return new ViewAnimator(views);
    }

    private ViewAnimator property(String name, float... values) {
        for (View view : views) {
            animators.add(ObjectAnimator.ofFloat(view, name, values));
        }
        return this;
    }

    public ViewAnimator scale(float... values) {
        property("scaleX", values);
        return property("scaleY", values);
    }

    public ViewAnimator alpha(float... values) {
        return property("alpha", values);
    }

    public ViewAnimator translationX(float... values) {
        return property("translationX", values);
    }

    public ViewAnimator translationY(float... values) {
        return property("translationY", values);
    }

    /** Slides in from its own width on the left while fading in. */
    public ViewAnimator slideRight() {
        for (View view : views) {
            animators.add(ObjectAnimator.ofFloat(view, "translationX", -view.getWidth(), 0));
            animators.add(ObjectAnimator.ofFloat(view, "alpha", 0, 1));
        }
        return this;
    }

    public ViewAnimator duration(long duration) {
        this.duration = duration;
        return this;
    }

    public ViewAnimator startDelay(long startDelay) {
        this.startDelay = startDelay;
        return this;
    }

    public ViewAnimator repeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
        return this;
    }

    public ViewAnimator repeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        return this;
    }

    public ViewAnimator onStop(AnimationListener.Stop stopListener) {
        this.stopListener = stopListener;
        return this;
    }

    public void start() {
        for (Animator animator : animators) {
            ((ObjectAnimator) animator).setRepeatCount(repeatCount);
            ((ObjectAnimator) animator).setRepeatMode(repeatMode);
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(duration);
        set.setStartDelay(startDelay);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (stopListener != null) {
                    stopListener.onStop();
                }
            }
        });
        set.start();
    }
}
