/*
 * Measures download speed while playing a five-step image animation, then opens the result screen
 * or offers a retry. onCreate wires the views and listeners, starts the download on an AsyncTask,
 * preloads the "p_speedtest" interstitial and asks CompletedCheckingWifi to preload its native ad.
 * The speed socket reports progress, completion and errors; each callback hops to the UI thread,
 * updates transferRate and the speed text, and either opens results or shows the error dialog. The
 * animation chain ends by checking transferRate, so a test that has measured nothing by then also
 * shows the error dialog.
 */
package com.elrivia.wifibooster.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrivia.wifibooster.R;
import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.SpeedTestSocket;
import fr.bmartel.speedtest.inter.ISpeedTestListener;
import fr.bmartel.speedtest.model.SpeedTestError;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import unnamed.AdLoadListener;
import unnamed.AdManager;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class CheckingWifiSpeed extends AppCompatActivity implements Animation.AnimationListener, ISpeedTestListener {
    TextView speedText;
    ImageView speedImage;
    String speedValue;
    Animation firstAnimation;
    Animation secondAnimation;
    Animation thirdAnimation;
    Animation fourthAnimation;
    Animation fifthAnimation;
    /**
     * One socket serves every run; retry and cancel stop it and start it again on background
     * tasks.
     */
    SpeedTestSocket speedTester = new SpeedTestSocket();
    AlertDialog dialog;
    /**
     * Last reported rate in bytes per second; 0 means nothing measured yet and is what the error
     * checks test. Written only on the UI thread.
     */
    float transferRate;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a3);

        initViews();
        // loadBackground starts the first animation only once the image loads; if the load fails,
        // no animation runs and the fifth-step check never happens.
        loadBackground();
        startSpeedTest();
        new DownloadSpeedTestTask().execute();
        AdManager.loadInterstitial(CheckingWifiSpeed.this, "p_speedtest", new AdLoadListener());
        CompletedCheckingWifi.requestNativeAd(this);

    }

    /**
     * Empty, so back does nothing while the test runs; the screen ends only through the results or
     * the dialog's close button.
     */
    @Override
    public void onBackPressed() {

    }

    public void initViews() {
        speedText = findViewById(R.id.ii);
        speedImage = findViewById(R.id.c_);

        firstAnimation = AnimationUtils.loadAnimation(this, R.anim.p);
        secondAnimation = AnimationUtils.loadAnimation(this, R.anim.q);
        thirdAnimation = AnimationUtils.loadAnimation(this, R.anim.r);
        fourthAnimation = AnimationUtils.loadAnimation(this, R.anim.s);
        fifthAnimation = AnimationUtils.loadAnimation(this, R.anim.t);

    }

    public void startSpeedTest() {
        firstAnimation.setAnimationListener(this);
        secondAnimation.setAnimationListener(this);
        thirdAnimation.setAnimationListener(this);
        fourthAnimation.setAnimationListener(this);
        fifthAnimation.setAnimationListener(this);
        // Registers this activity for socket callbacks; onCreate does this before the download
        // task starts so no report is missed.
        speedTester.addSpeedTestListener(this);
    }

    public void loadBackground() {
        Picasso.with(this)
                .load(R.drawable.hb)
                .into(speedImage, new Callback() {
                    @Override
                    public void onSuccess() {
                        speedImage.startAnimation(firstAnimation);
                    }

                    @Override
                    public void onError() {

                    }
                });
    }

    public void showErrorDialog() {
        // The error and the end of the animation chain can both ask for it: one dialog at a time.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        AlertDialog.Builder errorDialog = new AlertDialog.Builder(this);
        errorDialog.setTitle(getString(R.string.h9));
        errorDialog.setMessage(getString(R.string.c1));
        errorDialog.setCancelable(false);
        errorDialog.setPositiveButton(getString(R.string.dz), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Retry restarts the animation chain from the first step. AsyncTask.execute runs
                // tasks one after another on a single background thread, so the stop finishes
                // before the new download starts.
                speedImage.startAnimation(firstAnimation);
                new StopSpeedTestTask().execute();
                new DownloadSpeedTestTask().execute();
            }
        });
        errorDialog.setNegativeButton(getString(R.string.ao), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                //set Close
                new StopSpeedTestTask().execute();
                finish();
            }
        });
        // Kept in the field so the isShowing check above can see it.
        dialog = errorDialog.create();
        try {
            // Any failure to show is logged and dropped.
            dialog.show();
        } catch (Exception e) {
            Log.d("ERORR", "error " + e.getMessage());
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onCompletion(final SpeedTestReport report) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A rate of 0 at completion is treated as failure; otherwise speedValue keeps the
                // full float text, e.g. 5242880 bytes/s gives "5.0", which CompletedCheckingWifi
                // parses with Float.valueOf.
                transferRate = report.getTransferRateOctet().floatValue();
                if (transferRate != 0) {
                    speedValue = String.valueOf(toMegabytes(report.getTransferRateOctet().floatValue()));
                    Log.d("dataCompleted", speedValue + "----");
                    updateSpeedText(report);
                    CheckingWifiSpeed.this.openResults();
                } else if (!CheckingWifiSpeed.this.isFinishing()) {
                    showErrorDialog();
                }


            }
        });
    }


    public float toMegabytes(float bytes) {
        // Divides by 1024 twice, so 3145728 gives 3.0.
        return bytes / 1024 / 1024;
    }

    @Override
    public void onProgress(final float percent, final SpeedTestReport report) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d("dataCompleted", "Progress --" + report.getTransferRateOctet());
                // Each progress report overwrites transferRate, so a nonzero rate before the chain
                // ends keeps the error dialog away.
                transferRate = report.getTransferRateOctet().floatValue();
                updateSpeedText(report);
            }
        });
    }

    @Override
    public void onError(SpeedTestError error, String errorMessage) {
        Log.d("ERORDIALOG", "EROR ----" + errorMessage);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skipped while finishing so no dialog attaches to a closing screen.
                if (!isFinishing()) {
                    showErrorDialog();
                }
            }
        });

    }

    public void updateSpeedText(SpeedTestReport report) {
        final float data = toMegabytes(report.getTransferRateOctet().floatValue());
        // Shows two decimals, e.g. 3.14159 as "3.14"; the format uses the default locale, so the
        // separator may be a comma.
        speedText.setText(String.format("%.2f", data));
    }

    public void openResults() {
        Intent intent = new Intent(CheckingWifiSpeed.this, CompletedCheckingWifi.class);
        intent.putExtra("speed_of_wifi", speedValue);
        this.startActivity(intent);
        // The interstitial is shown after the result screen is started, and finish keeps this
        // screen off the back stack.
        AdManager.showInterstitial(CheckingWifiSpeed.this, "p_speedtest");
        finish();
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Each step's end starts the next on speedImage; only the fifth step checks the result.
        if (animation == firstAnimation) {
            speedImage.startAnimation(secondAnimation);
        }
        else if (animation == secondAnimation) {
            speedImage.startAnimation(thirdAnimation);
        }
        else if (animation == thirdAnimation) {
            speedImage.startAnimation(fourthAnimation);
        }
        else if (animation == fourthAnimation) {
            speedImage.startAnimation(fifthAnimation);
        }
        else if (animation == fifthAnimation) {
            // A rate still 0 after the last step means no report with a rate arrived during the
            // animation, so the dialog is shown; a nonzero rate leaves the outcome to
            // onCompletion.
            if (transferRate == 0 && !isFinishing()) {
                showErrorDialog();
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    class StopSpeedTestTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... voids) {
            return stopSpeedTest(voids);
        }

        protected String stopSpeedTest(Void... voids){
            try{
                // Exceptions from stopping are printed and swallowed, so a retry or close still
                // goes ahead.
                speedTester.forceStopTask();
            }catch (Exception e){
                e.printStackTrace();
            }
            return  null;

        }
    }

    public class DownloadSpeedTestTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... voids) {
            return downloadSpeed(voids);
        }

        protected String downloadSpeed(Void... voids){

            try{
                // The URL comes from the "speed_test_url" default preference, falling back to a
                // fixed file; any exception is only logged here and the task returns null.
                speedTester.setSocketTimeout(1000);
                speedTester.startDownload(PreferenceManager.getDefaultSharedPreferences(CheckingWifiSpeed.this)
                        .getString("speed_test_url", "https://ikoula.testdebit.info/50M/50M.zip"), 6000);
            }catch(Exception e){
                Log.d("CheckingWifiSpeed",e.getMessage() + "");
            }
            return null;
        }
    }
}
