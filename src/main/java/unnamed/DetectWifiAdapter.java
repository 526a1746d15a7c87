/*
 * Plays a timed check over a fixed list of rows. Attaching to a RecyclerView notifies the listener
 * and starts a main-thread Handler. Every 700 ms the Handler marks one more row as checked,
 * rebinds it and reports the running count. checkedCount is the shared state: the runnable
 * advances it, and onBindViewHolder compares each position with it to pick the row's text.
 * Detaching cancels the pending step.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrivia.wifibooster.R;

import java.util.List;

/**
 * The rows of the Wi-Fi check. Once shown, it checks them one after another, each row's text going
 * from its checking text to its checked text, and reports how many rows are done.
 */
public class DetectWifiAdapter extends RecyclerView.Adapter<DetectWifiAdapter.DetectHolder> {

    /**
     * Delay in milliseconds before each row is marked; the first row also waits a full interval
     * after attach, so five rows finish after 3.5 s.
     */
    private static final long CHECK_TIME = 700;

    private final Context context;
    private final List<DetectWifiItem> items;
    private final OnDetectListener listener;
    /**
     * Bound to the main looper, so the runnable, the notify calls and the listener callbacks all
     * run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int checkedCount;

    private final Runnable checkNext = new Runnable() {
        @Override
        public void run() {
            // The count rises first, then the row just passed is refreshed: after the first run
            // checkedCount is 1 and row 0 is rebound with its checked text.
            checkedCount++;
            notifyItemChanged(checkedCount - 1);
            listener.onDetectProgress(checkedCount);
            // Reschedules itself only while rows remain, so the listener's last progress value
            // equals the list size.
            if (checkedCount < items.size()) {
                handler.postDelayed(this, CHECK_TIME);
            }
        }
    };

    public DetectWifiAdapter(Context context, List<DetectWifiItem> items, OnDetectListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        listener.onDetectStarted();
        handler.postDelayed(checkNext, CHECK_TIME);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Without this, the handler would keep posting steps and calling the listener after the
        // list is no longer shown.
        handler.removeCallbacks(checkNext);
    }

    @Override
    public DetectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DetectHolder(LayoutInflater.from(context).inflate(R.layout.item_detect_wifi, parent, false));
    }

    @Override
    public void onBindViewHolder(DetectHolder holder, int position) {
        DetectWifiItem item = items.get(position);
        holder.txtName.setText(item.name);
        // The comparison is strict because positions are zero-based: with checkedCount 2, rows 0
        // and 1 show checkedText and row 2 still shows checkingText.
        holder.txtState.setText(position < checkedCount ? item.checkedText : item.checkingText);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnDetectListener {
        void onDetectStarted();

        /** position: the number of rows checked so far; the list's size once all are. */
        void onDetectProgress(int position);
    }

    static class DetectHolder extends RecyclerView.ViewHolder {
        final TextView txtName;
        final TextView txtState;

        DetectHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.detect_name);
            txtState = itemView.findViewById(R.id.detect_state);
        }
    }
}
