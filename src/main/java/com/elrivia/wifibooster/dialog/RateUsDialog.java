/*
 * Shows a star-rating dialog with no title and chooses the next step from the rating on submit. A
 * rating of 4 or more opens the market page. A rating from 1 up to below 4 opens a FeedbackDialog
 * instead. A rating under 1 shows a toast and keeps the dialog open. In the first two cases a
 * "rate_clicled" flag is saved to Hawk and the dialog closes.
 */
package com.elrivia.wifibooster.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elrivia.wifibooster.R;
import com.orhanobut.hawk.Hawk;
import com.willy.ratingbar.ScaleRatingBar;

import unnamed.AppUtils;

public class RateUsDialog extends Dialog {
    @BindView(R.id.cv)
    ImageView imgClose;
    @BindView(R.id.eo)
    ScaleRatingBar ratingBar;
    @BindView(R.id.jb)
    TextView txtSubmit;
    @BindView(R.id.g0)
    LinearLayout rlContentAbout;
    @BindView(R.id.g5)
    RelativeLayout rlParent;
    @BindView(R.id.fz)
    RelativeLayout rlContent;
    @BindView(R.id.d2)
    ImageView imgRateUs;

    public RateUsDialog(@NonNull Context context) {
        super(context);
        setupViews();
    }

    private void setupViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.b6);
        ButterKnife.bind(this);
        setCancelable(true);
        Glide.with(getContext()).load(R.drawable.gz).into(imgRateUs);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        txtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The later else pairs with this outer if, because the inner if is fully braced.
                // For example, 0 gives the toast, 3.5 opens the feedback dialog, and 4 opens the
                // market.
                if (ratingBar.getRating() >= 1)
                    if (ratingBar.getRating() >= 4) {
                        // Both accepted branches store the same true value, so the key does not
                        // record which branch ran.
                        Hawk.put("rate_clicled", true);
                        AppUtils.openMarket(view.getContext());
                        dismiss();
                    } else {
                        Hawk.put("rate_clicled", true);
                        Log.d("DialogRateUs", "rating bar < 4");
                        // The cast drops the fraction of the float rating, so 3.5 is passed as 3.
                        FeedbackDialog feedbackDialog = new FeedbackDialog(getContext(), (int) ratingBar.getRating());
                        // A failure to show the feedback dialog is printed, not rethrown, so this
                        // dialog still dismisses below.
                        try {
                            feedbackDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dismiss();
                    }
                else {
                    // Reached only when the rating is below 1, and the dialog stays open so the
                    // user can pick stars.
                    Toast.makeText(getContext(), "Please rating before submit", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
