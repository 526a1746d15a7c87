/*
 * Builds an about dialog with no title and a transparent background that shows the app version and
 * an image. Tapping the check-update text opens the app's market page and closes the dialog. All
 * setup runs from the constructor, so the dialog is ready to show once created.
 */
package com.elrivia.wifibooster.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elrivia.wifibooster.R;

import unnamed.AppUtils;

public class AboutDialog extends Dialog {

    @BindView(R.id.cp)
    ImageView imgAbout;
    @BindView(R.id.ix)
    TextView txtAppName;
    @BindView(R.id.jf)
    TextView txtVersion;
    @BindView(R.id.a4)
    TextView allRight;
    @BindView(R.id.iy)
    TextView txtCheckUpdate;

    public AboutDialog(@NonNull Context context) {
        super(context);
        setupViews();
    }

    private void setupViews() {
        // The title feature must be dropped before setContentView, because Android rejects window
        // feature requests made after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.au);
        // Binding must come after setContentView so that the annotated views exist to be found.
        ButterKnife.bind(this);
        setCancelable(true);
        AppUtils.showVersion(getContext(), txtVersion);

        Glide.with(getContext()).load(R.drawable.db).into(imgAbout);
        txtCheckUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.openMarket(getContext());
                dismiss();
            }
        });
    }
}
