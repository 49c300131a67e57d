/*
 * A test helper that moves MainActivity's pager to a tab and turns that tab's RecyclerView rows
 * into strings. Call showTab before of, because of reads the fragment's view, which exists only
 * after the pager has created and attached the page.
 */
package com.caldedex.mydeviceinfo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/** Reads what the main screen shows, for the tests and the start. */
final class Rows {

    private Rows() {
    }

    /** Moves the pager to a tab and returns that tab's fragment. */
    static Fragment showTab(MainActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.pager);
        pager.setCurrentItem(position);
        // setCurrentItem leaves the fragment transaction pending on the main looper. Idling that
        // looper runs it, so the fragment exists before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        // This rebuilds FragmentPagerAdapter's tag, for example "android:switcher:" plus the pager
        // id plus ":2" for the third tab. It yields null if that page was never created.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
    }

    /** The visible texts of each row of a tab's list, joined by " | ". */
    @SuppressWarnings("unchecked")
    static List<String> of(Fragment tab) {
        RecyclerView recycler = tab.getView().findViewById(R.id.recycler);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = recycler.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position is bound into a new holder rather than read from laid-out children, so
            // rows that would be off screen are included too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recycler, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(texts(holder.itemView));
        }
        return rows;
    }

    private static String texts(View view) {
        // GONE and INVISIBLE views add nothing, which drops a null description from the row.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        List<String> texts = new ArrayList<>();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = texts(((ViewGroup) view).getChildAt(i));
                // Empty texts are skipped so no bare separators appear. For example, title "RAM",
                // a hidden description and value "3.0 GB" give "RAM | 3.0 GB".
                if (!text.isEmpty()) {
                    texts.add(text);
                }
            }
        }
        return String.join(" | ", texts);
    }
}
