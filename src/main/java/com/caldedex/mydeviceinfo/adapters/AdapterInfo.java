/*
 * Binds a list of DeviceInfo rows to item_info views in a RecyclerView. Each view holder looks up
 * its three text views once, and each bind fills them from the row at that position.
 */
package com.caldedex.mydeviceinfo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldedex.mydeviceinfo.DeviceInfo;
import com.caldedex.mydeviceinfo.R;

import java.util.List;

/**
 * Shows each DeviceInfo as a row: its title, its description where it has one, and its value.
 */
public class AdapterInfo extends RecyclerView.Adapter<AdapterInfo.ViewHolder> {

    private final Context context;
    /**
     * The list reference is kept as given, so the adapter shows later changes only after its owner
     * notifies it.
     */
    private final List<DeviceInfo> list;

    public AdapterInfo(Context context, List<DeviceInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot uses the parent only for layout params, because
        // RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_info, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DeviceInfo info = list.get(position);
        holder.title.setText(info.getTitle());
        holder.description.setText(info.getDescription());
        // Visibility is set on every bind because holders are recycled: a row without a
        // description may reuse a holder that showed one. A null description gives GONE, but an
        // empty string stays VISIBLE.
        holder.description.setVisibility(info.getDescription() == null ? View.GONE : View.VISIBLE);
        holder.value.setText(info.getValue());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView description;
        final TextView value;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            description = itemView.findViewById(R.id.description);
            value = itemView.findViewById(R.id.value);
        }
    }
}
