/*
 * Binds ApplicationInfo entries to item_app rows. Each app's icon and label are resolved through
 * the PackageManager at bind time; neither is stored in the list or the holder.
 */
package com.caldedex.mydeviceinfo.adapters;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldedex.mydeviceinfo.R;

import java.util.List;

/**
 * Shows each app as a row: its icon, its label from the PackageManager and its package name.
 */
public class AdapterInfoApps extends RecyclerView.Adapter<AdapterInfoApps.ViewHolder> {

    private final Context context;
    private final List<ApplicationInfo> list;

    public AdapterInfoApps(Context context, List<ApplicationInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ApplicationInfo app = list.get(position);
        // The icon and label are loaded again every time a row is bound, including when a recycled
        // holder scrolls back into view.
        PackageManager packageManager = context.getPackageManager();
        holder.icon.setImageDrawable(app.loadIcon(packageManager));
        // loadLabel returns the app's nonLocalizedLabel when it is set, which is how TabsTest's
        // "User App" label reaches this text view.
        holder.label.setText(app.loadLabel(packageManager));
        // The package name is shown as stored, so two apps with the same label can still be told
        // apart.
        holder.packageName.setText(app.packageName);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView label;
        final TextView packageName;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            label = itemView.findViewById(R.id.label);
            packageName = itemView.findViewById(R.id.package_name);
        }
    }
}
