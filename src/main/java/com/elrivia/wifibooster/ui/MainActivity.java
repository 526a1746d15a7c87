/*
 * Home screen that shows whether Wi‑Fi is on, the network name and a quick count of devices on the
 * network, and routes to the app's other screens. onCreate binds views, records whether Wi‑Fi is
 * enabled and starts a device scan if the scan database file exists. It also forwards any action
 * in the launching intent to another activity. While resumed, two broadcast receivers keep the
 * on/off layout and network name current, and restart the scan when Wi‑Fi connects after a
 * disconnect. ScanDevicesTask reports hosts through onDeviceFound, and a count returned from
 * DevicesActivity replaces the one shown here.
 */
package com.elrivia.wifibooster.ui;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.elrivia.wifibooster.R;
import com.elrivia.wifibooster.dialog.PermissionBootsDialog;
import com.elrivia.wifibooster.scanport.network.Wireless;
import com.github.florent37.viewanimator.ViewAnimator;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import me.itangqi.waveloadingview.WaveLoadingView;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import unnamed.Constants;
import unnamed.HostBean;
import unnamed.PermissionGuide;
import unnamed.PermissionUtils;
import unnamed.ScanDevicesTask;
import unnamed.ScanListener;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;
import unnamed.WifiDatabase;
import unnamed.WifiUtils;
import unnamed.ScanConfig;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, ScanListener {

    @BindView(R.id.a6)
    LottieAnimationView animationView;

    /**
     * Stays true for 2000 ms after the first back press; a second press inside that window exits.
     */
    boolean backPressedOnce;
    @BindView(R.id.ae)
    Button btnTurnOnWifi;

    @BindView(R.id.ce)
    ImageView imgDetectWifi;

    @BindView(R.id.d3)
    ImageView imgSetting;

    @BindView(R.id.ck)
    ImageView imgSpeedTest;

    @BindView(R.id.cn)
    ImageView imgViewDevice;

    @BindView(R.id.co)
    ImageView imgWifiOff;

    @BindView(R.id.d7)
    ImageView imgWifiMain;

    @BindView(R.id.d8)
    ImageView imgWifiOn;

    private Resources resources;
    private Context context;
    private Handler handler;
    private WifiDatabase database;

    @BindView(R.id.dg)
    RelativeLayout layoutToolbar;

    @BindView(R.id.f0)
    RelativeLayout rl;

    @BindView(R.id.f7)
    RelativeLayout rlBottom;

    @BindView(R.id.fy)
    RelativeLayout rlContainIconWifiOn;

    @BindView(R.id.fc)
    RelativeLayout rlDevices;

    @BindView(R.id.fd)
    RelativeLayout rlIcon;

    @BindView(R.id.fg)
    RelativeLayout rlInfoDevice;

    @BindView(R.id.fh)
    RelativeLayout rlMid;

    @BindView(R.id.fj)
    RelativeLayout rlOnOffWifi;

    @BindView(R.id.im)
    TextView txtNameWifi;

    @BindView(R.id.io)
    TextView txtNumberDevices;

    @BindView(R.id.iw)
    TextView txtWifiTurnOff;

    @BindView(R.id.jr)
    WaveLoadingView waveLoadingView;
    /**
     * Filled by networkReceiver on a CONNECTED broadcast and passed to DevicesActivity as its
     * title. It stays empty until such a broadcast arrives.
     */
    String wifiName = "";
    /**
     * The filter names cross over: connectivityFilter (CONNECTIVITY_ACTION) feeds
     * wifiStateReceiver, and wifiStateFilter (NETWORK_STATE_CHANGED_ACTION) feeds networkReceiver.
     */
    IntentFilter connectivityFilter;
    private IntentFilter wifiStateFilter;

    /**
     * Used only for counting. networkReceiver clears it before each rescan it triggers.
     */
    List<HostBean> devices = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a9);
        ButterKnife.bind(this);
        connectivityFilter = new IntentFilter();
        connectivityFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        wifiStateFilter = new IntentFilter();
        wifiStateFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);

        handler = new Handler(Looper.getMainLooper());
        resources = getResources();
        context = getApplicationContext();
        // wireless, resources and context must exist before initViews, which may call
        // startDeviceScan, and that call uses all three.
        wireless = new Wireless(getApplicationContext());
        // wifiConnected starts true when Wi‑Fi is already enabled. A CONNECTED broadcast arriving
        // after registration then does not start a second scan on top of the one initViews may
        // start.
        try {
            if (wireless.isWifiEnabled()) {
                wifiConnected = true;
            }
        } catch (Wireless.NoWifiManagerException e) {
            e.printStackTrace();
        }
        initViews();

        StatusBarUtils.setup(this);

        setClickListeners();
        handleIntentAction();
        loadImages();
    }

    private void loadImages() {
        Glide.with(this).load(R.drawable.b4).into(imgSpeedTest);
        Glide.with(this).load(R.drawable.b3).into(imgDetectWifi);
        Glide.with(this).load(R.drawable.ed).into(imgWifiMain);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 1000) {
                if (PermissionUtils.isGranted(this)) {
                    startScanning();
                }
            } else if (requestCode == 2000 && resultCode == RESULT_OK) {
                int deviceCount = data.getIntExtra(Constants.KEY_DEVICE_COUNT, 0);
                txtNumberDevices.setText(deviceCount + " " + getString(R.string.dx));
            }
        }
    }

    /**
     * Maps the launching intent's action to a screen. return_home opens the splash and finishes
     * this activity; the other cases keep it underneath. Empty or unknown actions do nothing, and
     * the NAVIGATION extra is only logged.
     */
    private void handleIntentAction() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Log.e("MainActivity", "NAVIGATION=" + intent.getStringExtra("NAVIGATION"));
        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
            switch (intent.getAction()) {
                case "return_home":
                    startActivity(new Intent(this, SplashActivity.class));
                    finish();
                    break;
                case "return_booster":
                    startActivity(new Intent(this, ScanningActivity.class));
                    break;
                case "return_device":
                    startActivity(new Intent(this, DevicesActivity.class));
                    break;
                case "return_speedtest":
                    startActivity(new Intent(this, CheckingWifiSpeed.class));
                    break;
                case "Settings":
                    startActivity(new Intent(this, SettingActivity.class));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateWifiViews();
        this.registerReceiver(wifiStateReceiver, connectivityFilter);
        this.registerReceiver(networkReceiver, wifiStateFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.unregisterReceiver(wifiStateReceiver);
        this.unregisterReceiver(networkReceiver);
    }

    private void initViews() {
        // wifiManager must be set before networkReceiver runs, because the receiver reads it. The
        // device label starts as a placeholder string until a scan count arrives.
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        waveLoadingView.setAnimDuration(2000);

        // Pulses the Wi‑Fi icon between full size and 95% over 2300 ms, reversing and repeating
        // indefinitely.
        ViewAnimator
                .animate(rlContainIconWifiOn)
                .scale(1.0f, 0.95f)
                .duration(2300)
                .repeatCount(ValueAnimator.INFINITE)
                .repeatMode(ValueAnimator.REVERSE)
                .start();
        txtNumberDevices.setText(getString(R.string.h0));
        if (getDatabasePath("PortAuthority").exists()) {
            startDeviceScan();
        }
    }

    private void setClickListeners() {
        this.btnTurnOnWifi.setOnClickListener(this);
        this.imgDetectWifi.setOnClickListener(this);
        this.imgSpeedTest.setOnClickListener(this);
        this.rlDevices.setOnClickListener(this);
        this.rlContainIconWifiOn.setOnClickListener(this);
        this.imgSetting.setOnClickListener(this);
    }

    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ae: // bật lại WIFI cho người dùng

                try {
                    WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    wifiManager.setWifiEnabled(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.ce: //wifi detect
                startActivity(new Intent(this, DetectActivity.class));

                break;
            case R.id.ck: //speed detect
                startActivity(new Intent(this, CheckingWifiSpeed.class));
                break;
            case R.id.d3: //setting
                startActivity(new Intent(this, SettingActivity.class));

                break;
            case R.id.fc: //xem chi tiết device
                // Started for result with request code 2000, so onActivityResult can take back the
                // device count. The Wi‑Fi name goes along as the list title.
                Intent intent = new Intent(this, DevicesActivity.class);
                intent.putExtra("name_of_wifi_device_has_connected", wifiName);
                startActivityForResult(intent, 2000);
                break;
            case R.id.fy: //main


                // Above Lollipop without the permission, a dialog explains it. Confirming requests
                // the permission and shows a guide. ScanningActivity is then opened only from
                // onActivityResult's 1000 branch once the permission is granted. Otherwise it
                // opens at once.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP && !PermissionUtils.isGranted(v.getContext())) {

                    PermissionBootsDialog dialog = new PermissionBootsDialog(this);
                    {
                        try {
                            dialog.show();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        dialog.setListener(new PermissionBootsDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                PermissionUtils.request(MainActivity.this);
                                dialog.dismiss();
                                PermissionGuide.show(MainActivity.this.getApplicationContext());

                            }
                        });
                    }
                } else {
                    startScanning();
                }
                break;
        }
    }

    private void startScanning() {
        startActivity(new Intent(this, ScanningActivity.class));
    }

    /**
     * Switches between two view sets by WifiUtils.isConnected. Connected shows the on icon, wave
     * animation, device info, divider and speed row, and hides the turn-on panel; disconnected
     * does the reverse. The wave level is set to one of two fixed values.
     */
    public void updateWifiViews() {
        if (WifiUtils.isConnected(this)) {
            imgWifiOn.setVisibility(View.VISIBLE);
            ltWaveBackground.setVisibility(View.VISIBLE);
            rlOnOffWifi.setVisibility(View.GONE);
            rlInfoDevice.setVisibility(View.VISIBLE);
            waveLoadingView.setProgressValue(92);
            lnSpeedDetect.setVisibility(View.VISIBLE);
            imgWifiOff.setVisibility(View.GONE);
            imgLine.setVisibility(View.VISIBLE);

        } else {
            imgLine.setVisibility(View.GONE);
            imgWifiOn.setVisibility(View.GONE);
            ltWaveBackground.setVisibility(View.INVISIBLE);
            imgWifiOff.setVisibility(View.VISIBLE);
            rlOnOffWifi.setVisibility(View.VISIBLE);
            rlInfoDevice.setVisibility(View.GONE);
            lnSpeedDetect.setVisibility(View.GONE);
            waveLoadingView.setProgressValue(65);
        }
    }

    /**
     * The first press arms the flag and toasts. A second press within 2000 ms falls through to the
     * default behaviour. The reset runs on a Handler tied to the calling main thread's looper.
     */
    public void onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.backPressedOnce = true;
        Toast.makeText(this, "Press again to exit", Toast.LENGTH_SHORT).show();

        new Handler().postDelayed(new Runnable() {

            public void run() {
                MainActivity.this.backPressedOnce = false;
            }
        }, 2000);
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
    @OnClick(R.id.a6)
    void onTriggerAdClicked() {
        startActivity(new Intent(this, AdsActivity.class));
    }

    /**
     * Receives connectivity changes and only refreshes the on/off layout; the scan and name logic
     * live in networkReceiver.
     */
    BroadcastReceiver wifiStateReceiver = new BroadcastReceiver() {


        @Override
        public void onReceive( Context context,  Intent intent) {
            MainActivity.this.updateWifiViews();
            Log.d("MainActivity", "wifiReceiver");
        }
    };
    /**
     * Assigned in initViews and read by networkReceiver.
     */
    private WifiManager wifiManager;
    @BindView(R.id.dw)
    LottieAnimationView ltWaveBackground;
    /**
     * The last Wi‑Fi state networkReceiver saw. Only the change from false to connected triggers a
     * rescan.
     */
    private boolean wifiConnected;
    private Wireless wireless;
    /**
     * On CONNECTED, shows the network name. It rescans only if Wi‑Fi is enabled and wifiConnected
     * is false, then sets the flag. Example: turning Wi‑Fi off and on sends DISCONNECTED (flag
     * false), and the next CONNECTED rescans once; later CONNECTED broadcasts do not.
     */
    BroadcastReceiver networkReceiver = new BroadcastReceiver() {


        @Override
        public void onReceive( Context context,  Intent intent) {
            NetworkInfo ni = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (ni.getState().equals(NetworkInfo.State.CONNECTED)) {
                WifiInfo wi = wifiManager.getConnectionInfo();
                // When no connection info is available, wifiName keeps its previous value.
                if (wi != null) {
                    wifiName = WifiUtils.getSsid(wifiManager, wi);
                }
                txtNameWifi.setVisibility(View.VISIBLE);
                txtNameWifi.setText(wifiName);
                Log.d("MainActivity", "name = " + wifiName);
                boolean isConnected = wifiManager.isWifiEnabled();
                if (isConnected && wifiConnected != isConnected) {
                    devices.clear();
                    txtNumberDevices.setText(MainActivity.this.getString(R.string.h0));
                    startDeviceScan();
                    wifiConnected = true;
                }
            } else if (ni.getState().equals(NetworkInfo.State.DISCONNECTED)) {
                wifiConnected = false;
            }
        }
    };


    /**
     * The database is fetched first because ScanDevicesTask receives it. checkWifiStatus only
     * toasts, so scanDevices runs afterwards and reports address failures itself.
     */
    public void startDeviceScan() {
        database = WifiDatabase.getInstance(context);
        checkWifiStatus();
        scanDevices();
    }

    private void scanDevices() {
        try {
            Integer ipAddress = wireless.getIpAddressAs(Integer.class);
            // Same arguments as DevicesActivity's scan: the address as an Integer, the prefix
            // length and the configured timeout.
            new ScanDevicesTask(this, database).execute(ipAddress, wireless.getNetworkPrefixLength(), ScanConfig.getTimeout(context));

        } catch (UnknownHostException | Wireless.NoWifiManagerException e) {
            ToastUtils.show(context, resources.getString(R.string.dw));
        }

    }

    private void checkWifiStatus() {
        try {
            if (!wireless.isWifiEnabled()) {
                ToastUtils.show(this, resources.getString(R.string.hj));
                return;
            }

            if (!wireless.isNetworkConnected()) {
                ToastUtils.show(context, resources.getString(R.string.dw));
                return;
            }

        } catch (Wireless.NoWifiManagerException e) {
            ToastUtils.show(context, resources.getString(R.string.cb));
        } catch (Wireless.NoConnectivityManagerException e) {
            ToastUtils.show(context, resources.getString(R.string.cb));
        }
    }

    @Override
    public void onDeviceFound(final HostBean host, final AtomicInteger remaining) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                devices.add(host);

                if (remaining.decrementAndGet() == 0) {
                    txtNumberDevices.setText(devices.size() + 1 + " " + MainActivity.this.getString(R.string.dx));
                }
            }
        });
    }

    /**
     * Progress, completion and errors are ignored here. If no host is ever reported, the label
     * keeps its placeholder.
     */
    @Override
    public void onScanProgress(final int progress) {
    }

    @Override
    public void onScanFinished(final boolean success) {

    }

    @Override
    public <T extends Throwable> void onScanError(final T error) {}

    @BindView(R.id.cz)
    ImageView imgLine;
    @BindView(R.id.g0)
    LinearLayout lnSpeedDetect;
}
