/*
 * Shows a permission prompt with no title, containing an image, an OK control and a close icon,
 * and passes the OK tap to a ConfirmListener supplied by the caller. The constructor does all view
 * setup. The caller must then pass a listener through setListener before the user can tap OK. The
 * close icon only dismisses the dialog, while OK leaves dismissal to the listener.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elrivia.wifibooster.R;

import me.itangqi.waveloadingview.WaveLoadingView;

public class PermissionBootsDialog extends Dialog {
    @BindView(R.id.cv)
    ImageView imgClose;
    @BindView(R.id.jr)
    WaveLoadingView waveLoadingView;
    @BindView(R.id.hs)
    TextView texTitle;
    @BindView(R.id.hr)
    TextView texContent;
    @BindView(R.id.g1)
    RelativeLayout rlContentDialog;
    @BindView(R.id.g3)
    RelativeLayout rlDialogBottom;
    @BindView(R.id.d1)
    ImageView imgPermission;
    @BindView(R.id.ag)
    TextView btnOk;

    /**
     * Null until setListener runs, and the OK handler calls it without checking.
     */
    ConfirmListener listener;

    public PermissionBootsDialog(@NonNull Context context) {
        super(context);
        setupViews();
    }

    private void setupViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.b5);
        ButterKnife.bind(this);
        setCancelable(true);
        Glide.with(getContext()).load(R.drawable.dd).into(imgPermission);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog does not dismiss itself here, so the listener decides whether the
                // dialog stays open.
                listener.onConfirm();
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Can be called after construction, because the OK handler reads this field when the tap
     * happens, not during setup.
     */
    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
