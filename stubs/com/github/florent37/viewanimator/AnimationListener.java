// Stand-in for the ViewAnimator library's listener (not served by any registry here): only the
// end callback that the app uses.
package com.github.florent37.viewanimator;

public interface AnimationListener {

    interface Stop {
        void onStop();
    }
}
