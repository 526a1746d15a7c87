/*
 * Shows a feedback dialog with no title, containing a text box, a submit control and a close icon.
 * Submitting with any non-empty text closes the dialog and shows a thank-you toast. Submitting
 * with empty text keeps the dialog open and shows a toast asking for input. RateUsDialog opens
 * this dialog for ratings from 1 up to below 4.
 */
package com.elrivia.wifibooster.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elrivia.wifibooster.R;

public class FeedbackDialog extends Dialog {
    @BindView(R.id.cv)
    ImageView imgClose;
    @BindView(R.id.bd)
    EditText edtFeedback;
    @BindView(R.id.jb)
    TextView txtSubmit;
    @BindView(R.id.g0)
    LinearLayout rlContentAbout;
    @BindView(R.id.g5)
    RelativeLayout rlParent;
    @BindView(R.id.fz)
    RelativeLayout rlContent;
    @BindView(R.id.cx)
    ImageView imgFeedback;

    public FeedbackDialog(@NonNull Context context, int numberStar) {
        super(context);
        setupViews();
    }

    private void setupViews() {
        // The title feature must be dropped before setContentView, which Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.az);
        // Binding comes after setContentView so that the annotated views exist.
        ButterKnife.bind(this);
        setCancelable(true);
        Glide.with(getContext()).load(R.drawable.gy).into(imgFeedback);

        txtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked, so a single space counts as feedback, because
                // TextUtils.isEmpty is true only for null or zero length.
                if (!TextUtils.isEmpty(edtFeedback.getText().toString())) {
                    dismiss();
                    // The toast is built from the context rather than the dialog, so it still
                    // appears after dismiss.
                    Toast.makeText(getContext(), "Thank for your feedback.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), "Please write your feedback before submit", Toast.LENGTH_SHORT).show();
                }
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
