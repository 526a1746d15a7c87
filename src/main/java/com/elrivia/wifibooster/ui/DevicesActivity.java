/*
 * Shows the hosts found on the current Wi‑Fi network, sorted by IPv4 address, with the phone
 * itself pinned to the top. onCreate first offers a dialog that cannot be dismissed without
 * choosing; it appears when the scan database file is missing or not ready, and accepting runs
 * HostScanTask and PortScanTask. Once the database is usable, refreshDevices starts
 * ScanDevicesTask with this activity as its ScanListener. The device, finish and error callbacks
 * post to a main-looper handler before they touch the shared devices list, adapter or progress
 * dialog. A shared AtomicInteger tells onDeviceFound when the last host has arrived. Back
 * navigation hands the final device count to the caller as an activity result.
 */
package com.elrivia.wifibooster.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.elrivia.wifibooster.R;
import com.elrivia.wifibooster.adapter.ConnectedDeviceAdapter;
import com.elrivia.wifibooster.scanport.network.Wireless;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import unnamed.Constants;
import unnamed.HostBean;
import unnamed.HostProbe;
import unnamed.HostScanTask;
import unnamed.PortProbe;
import unnamed.PortScanTask;
import unnamed.ScanConfig;
import unnamed.ScanDevicesTask;
import unnamed.ScanListener;
import unnamed.ToastUtils;
import unnamed.WifiDatabase;

public class DevicesActivity extends AppCompatActivity implements ConnectedDeviceAdapter.ItemClickListener, ScanListener {


    /**
     * Bound to the main looper, so the posted callback runnables mutate devices and views on the
     * UI thread.
     */
    private Handler handler;
    /**
     * Set only when the user accepts the setup dialog; both tasks share the database and report
     * back to this activity.
     */
    private HostScanTask hostScanTask;
    private PortScanTask portScanTask;
    /**
     * Assigned in onCreate after showSetupDialog. The dialog's button only runs after onCreate
     * returns, so the tasks it creates receive the assigned instance.
     */
    private WifiDatabase database;

    @BindView(R.id.c5)
    ImageView imgBack;
    @BindView(R.id.ie)
    TextView txtBack;
    @BindView(R.id.a6)
    LottieAnimationView animationView;
    @BindView(R.id.f4)
    RelativeLayout rlBack;
    @BindView(R.id.jg)
    TextView txtWifiName;
    @BindView(R.id.j9)
    TextView txtNumberDevices;
    @BindView(R.id.eq)
    RecyclerView rcDevices;
    Resources resources;
    Context context;
    /**
     * Recreated for each scan by showScanProgress and null before the first one. finishWithResult
     * uses this to tell whether a scan was ever started.
     */
    private ProgressDialog progressDialog;

    /**
     * The same list instance is handed to each adapter. It is cleared by startScan and grown only
     * inside handler-posted runnables.
     */
    List<HostBean> devices = new ArrayList<>();
    ConnectedDeviceAdapter adapter;
    private Wireless wireless;
    private WifiManager wifiManager;
    String wifiName = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a8);
        ButterKnife.bind(this);
        resources = getResources();
        context = getApplicationContext();
        wireless = new Wireless(getApplicationContext());
        handler = new Handler(Looper.getMainLooper());
        // The setup dialog comes first. refreshDevices does nothing until the database exists and
        // is ready, so on a first launch only the dialog appears.
        showSetupDialog();
        refreshDevices();
        database = WifiDatabase.getInstance(getApplicationContext());

        // The key matches the extra MainActivity puts when it opens this screen for result.
        // MainActivity's return_device path sends no extra, leaving this null.
        wifiName = getIntent().getStringExtra("name_of_wifi_device_has_connected");
        txtWifiName.setText(wifiName);
        initWifi();


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Scans only when the database file exists and the singleton reports ready. checkWifiState
     * only shows toasts, so startScan runs after it in every case and handles its own lookup
     * failures.
     */
    public void refreshDevices() {
        if (getDatabasePath("PortAuthority").exists() && WifiDatabase.getInstance(context).isReady()) {
            database = WifiDatabase.getInstance(getApplicationContext());
            checkWifiState();
            startScan();
        }
    }

    /**
     * Sizes the progress dialog by the subnet's host count, clears earlier results, then starts
     * ScanDevicesTask. The task receives the phone's address as an Integer, the prefix length and
     * the configured timeout. A missing WifiManager toasts and returns before the list is cleared.
     */
    private void startScan() {
        int hostCount;
        try {
            hostCount = wireless.getHostCount();
        } catch (Wireless.NoWifiManagerException e) {
            ToastUtils.show(context, resources.getString(R.string.ca));
            return;
        }

        devices.clear();
        showScanProgress(hostCount);

        try {
            Integer ipAddress = wireless.getIpAddressAs(Integer.class);
            new ScanDevicesTask(DevicesActivity.this, database).execute(
                    ipAddress,
                    wireless.getNetworkPrefixLength(),
                    ScanConfig.getTimeout(context));

        } catch (UnknownHostException | Wireless.NoWifiManagerException e) {
            ToastUtils.show(context, resources.getString(R.string.dw));
        }
    }
    /**
     * Show and initialize the scan progress dialog
     */
    private void showScanProgress(final int hostCount) {
        // The maximum is the host count, so the increments from onScanProgress fill the bar as
        // hosts are probed. It is not cancelable, so only onScanFinished or onDestroy dismiss it.
        // Errors creating or showing it are only logged.
        try {
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("Scanning...");
            progressDialog.setMax(hostCount);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Toasts the first problem found: Wi‑Fi off first, then not connected. A missing WifiManager
     * or ConnectivityManager gets one shared message. Nothing is returned, so callers cannot tell
     * whether a check failed.
     */
    private void checkWifiState() {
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

    /**
     * Returns at once when the database is already usable. Otherwise the user must choose: No
     * finishes the activity, and setCancelable(false) plus setCanceledOnTouchOutside(false) block
     * dismissing by back or an outside tap.
     */
    private void showSetupDialog() {

        if (getDatabasePath("PortAuthority").exists() && WifiDatabase.getInstance(context).isReady()) {

            return;
        }

        try {

            new AlertDialog.Builder(this, R.style.ec)
                    .setTitle(R.string.ce)
                    .setMessage(R.string.bd)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            // Both tasks are created with this activity as listener and started
                            // back to back, so their progress and errors reach the ScanListener
                            // callbacks below.
                            hostScanTask = new HostScanTask(database, new HostProbe(), DevicesActivity.this);
                            portScanTask = new PortScanTask(database, new PortProbe(), DevicesActivity.this);

                            hostScanTask.execute();
                            portScanTask.execute();

                        }
                    })
                    .setNegativeButton(R.string.b6, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })

                    .setCancelable(false)
                    .setIcon(android.R.drawable.ic_dialog_alert).show().setCanceledOnTouchOutside(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    private void initWifi() {
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        setupRecyclerView();

    }

    /**
     * The adapter receives the devices list itself, and this activity is its item-click listener.
     */
    private void setupRecyclerView() {
        rcDevices.setHasFixedSize(true);
        rcDevices.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ConnectedDeviceAdapter(this, devices, this);
        rcDevices.setAdapter(adapter);

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @OnClick(R.id.a6)
    void onTriggerAdClicked() {
        startActivity(new Intent(this, AdsActivity.class));
    }

    @Override
    public void onDeviceFound(final HostBean host, final AtomicInteger remaining) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                devices.add(host);

                Collections.sort(devices, new Comparator<HostBean>() {
                    @Override
                    public int compare(HostBean o1, HostBean o2) {
                        return compareHosts(o1, o2);
                    }

                    public int compareHosts(HostBean host1, HostBean host2) {
                        int int1;
                        int int2;

                        try {
                            int1 = ByteBuffer.wrap(InetAddress.getByName(host1.getAddress()).getAddress()).getInt();
                            int2 = ByteBuffer.wrap(InetAddress.getByName(host2.getAddress()).getAddress()).getInt();
                        } catch (UnknownHostException e) {
                            return 0;
                        }

                        return int1 - int2;
                    }
                });

                txtNumberDevices.setText(devices.size()+DevicesActivity.this.getString(R.string.dx));

                if (remaining.decrementAndGet() == 0) {

                    // The phone's own entry uses the Wi‑Fi address from getLocalAddress, which is
                    // null when the address cannot be read.
                    HostBean mydevice = new HostBean();
                    mydevice.setName("My Device");
                    mydevice.setAddress(getLocalAddress());
                    devices.add(0, mydevice);
                    startListAnimation();
                    adapter = new ConnectedDeviceAdapter(DevicesActivity.this, devices, DevicesActivity.this);
                    rcDevices.setAdapter(adapter);
                    // This count includes the My Device entry, so it is one more than the number
                    // of hosts the scan reported.
                    txtNumberDevices.setText(devices.size()+" "+DevicesActivity.this.getString(R.string.dx));
                }
            }
        });
    }

    private void startListAnimation() {
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(this, R.anim.a5);
        rcDevices.setLayoutAnimation(animation);
    }

    /**
     * progress is a step added to the bar, not an absolute position. Calls are ignored unless a
     * dialog is showing.
     */
    @Override
    public void onScanProgress(final int progress) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.incrementProgressBy(progress);
        }
    }

    @Override
    public void onScanFinished(final boolean success) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The dialog is dismissed whether or not the scan succeeded.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Shows the throwable's localized message as a toast, posted to the main looper.
     */
    @Override
    public <T extends Throwable> void onScanError(final T error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show(DevicesActivity.this.getApplicationContext(), error.getLocalizedMessage());
            }
        });
    }

    /**
     * Dismisses a still-showing dialog so its window is not left attached to the destroyed
     * activity.
     */
    @Override
    public void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * A result goes back only when finishWithResult's conditions hold. Otherwise the activity
     * finishes with no data, and MainActivity's onActivityResult ignores the null intent.
     */
    @Override
    public void onBackPressed() {
        finishWithResult();
        finish();
    }

    private void finishWithResult() {
        // Requires the database file, a progress dialog that was created (a scan ran) and is no
        // longer showing. Example: backing out while the dialog is still up sends no count.
        if (getDatabasePath("PortAuthority").exists() && progressDialog != null && !progressDialog.isShowing()) {
            Intent data = new Intent();
            // After a completed scan this size includes the My Device entry, which MainActivity
            // shows as is.
            data.putExtra(Constants.KEY_DEVICE_COUNT, devices.size());
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * Returns the Wi‑Fi address as text, or null if Wireless cannot provide it.
     */
    private String getLocalAddress() {
        String address;

        try {
            address = wireless.getIpAddressAs(String.class);
        } catch (UnknownHostException | Wireless.NoWifiManagerException e) {
            address = null;
        }

        return address;
    }

    @OnClick({R.id.c5, R.id.ie})
    public void onViewClickedBack() {
        onBackPressed();
    }
}
