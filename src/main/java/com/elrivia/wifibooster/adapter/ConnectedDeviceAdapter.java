/*
 * Shows a list of HostBean devices in a RecyclerView, with one row per list entry showing its IP
 * address and vendor. RecyclerView calls onCreateViewHolder, which inflates a row and wraps it in
 * a HostBeanHolder. It then calls onBindViewHolder, which casts the holder back and fills it from
 * the entry at that position. The constructor stores the list itself, so the row count follows its
 * current size.
 */
package com.elrivia.wifibooster.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivia.wifibooster.R;

import java.util.List;

import unnamed.HostBean;

public class ConnectedDeviceAdapter extends RecyclerView.Adapter {
    Context context;
    List<HostBean> devices;
    ItemClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is where every holder here is made, and it always
        // returns a HostBeanHolder.
        bindHolder((HostBeanHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ConnectedDeviceAdapter(Context context, List<HostBean> devices, ItemClickListener listener) {
        this.context = context;
        this.devices = devices;
        this.listener = listener;
    }

    public HostBeanHolder createHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // but leaves adding the row to the RecyclerView itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.b1, parent, false);
        HostBeanHolder viewHolder = new HostBeanHolder(itemView);
        return viewHolder;
    }

    public void bindHolder(HostBeanHolder holder, int position) {
        // position comes from RecyclerView and lies from 0 to getItemCount() - 1, so the get stays
        // in range while the list is unchanged.
        HostBean hostBean = devices.get(position);
        holder.txtIpAddress.setText(hostBean.getAddress());
        holder.txtVendor.setText(hostBean.getVendor());
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    public class HostBeanHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cw)
        ImageView imgDevice;
        @BindView(R.id.d6)
        ImageView imgWifi;
        @BindView(R.id.je)
        TextView txtVendor;
        @BindView(R.id.j1)
        TextView txtIpAddress;
        @BindView(R.id.fk)
        RelativeLayout rlRootView;

        public HostBeanHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills the annotated fields before any bindHolder call
            // reads them.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ItemClickListener {

    }
}
