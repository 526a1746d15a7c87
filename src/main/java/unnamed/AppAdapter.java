/*
 * Shows apps as icon tiles in a RecyclerView and lets the user pick which to boost, so the caller
 * can read back the chosen positions. The choice is stored as a set of deselected adapter
 * positions, not of apps. It stays correct only while the list keeps its order and size.
 * onBindViewHolder reads the set to fade tiles, and each tile's click listener toggles the set and
 * rebinds that tile.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elrivia.wifibooster.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The icons of the apps to boost. Every tile starts selected; a tap deselects it or selects it
 * again, and a deselected tile is shown faded.
 */
public class AppAdapter extends RecyclerView.Adapter<AppAdapter.AppHolder> {

    private final Context context;
    private final List<AppInfo> apps;
    /**
     * Holds positions, not AppInfo objects; an empty set means every tile is selected, which is
     * why a new adapter starts with all of them on.
     */
    private final Set<Integer> deselected = new HashSet<>();

    public AppAdapter(Context context, List<AppInfo> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public AppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppHolder(LayoutInflater.from(context).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(final AppHolder holder, int position) {
        AppInfo app = apps.get(position);
        holder.imgIcon.setImageDrawable(app.getIcon());
        holder.imgIcon.setContentDescription(app.getLabel());
        // Alpha is always recomputed from the set, so a recycled holder never carries another
        // tile's fade.
        holder.itemView.setAlpha(deselected.contains(position) ? 0.3f : 1f);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at click time, not captured at bind time, because the same holder may since
                // have been rebound to another position.
                int position = holder.getAdapterPosition();
                // A toggle in one lookup: remove returns true when the tile was deselected, which
                // reselects it; otherwise it is added. Tapping position 2 twice gives {2}, then
                // {}.
                if (!deselected.remove(position)) {
                    deselected.add(position);
                }
                // Rebinds only this tile so its alpha follows the new state.
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /** The positions of the selected apps, in the list's order. */
    public List<Integer> getSelectedPositions() {
        // Walks every index in order and skips deselected ones, so the result is ascending: four
        // apps with {1} deselected give [0, 2, 3].
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < apps.size(); i++) {
            if (!deselected.contains(i)) {
                positions.add(i);
            }
        }
        return positions;
    }

    static class AppHolder extends RecyclerView.ViewHolder {
        final ImageView imgIcon;

        AppHolder(View itemView) {
            super(itemView);
            imgIcon = itemView.findViewById(R.id.app_icon);
        }
    }
}
