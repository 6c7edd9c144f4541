/*
 * Restyles the compress screen's custom tabs as the selection changes and refreshes the second
 * tab's records when that tab is chosen. A selected tab gets black 18sp text and a visible cover
 * image, and an unselected tab gets grey 15sp text and a hidden cover. Reselecting a tab does
 * nothing.
 */
package app.ast.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import flc.ast.R;
import flc.ast.databinding.ActivityCompressDocBinding;
import flc.ast.fragment.compress.CompressFragment;

public final class CompressTabListener implements TabLayout.OnTabSelectedListener {
    public final CompressDocActivity activity;

    public CompressTabListener(CompressDocActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        CompressDocActivity activity = this.activity;
        // Each tab must have a custom view holding tab_text and tab_cover, or these lookups fail
        // with a NullPointerException.
        View customView = ((ActivityCompressDocBinding) activity.mDataBinding).tabLayout.getTabAt(tab.getPosition()).getCustomView();
        TextView textView = (TextView) customView.findViewById(R.id.tab_text);
        textView.setTextColor(Color.parseColor("#000000"));
        textView.setTextSize(18.0f);
        ((ImageView) customView.findViewById(R.id.tab_cover)).setVisibility(View.VISIBLE);
        // Position 1's fragment reloads its records on every selection, so the list is refreshed
        // each time the tab is opened.
        if (tab.getPosition() == 1) {
            ((CompressFragment) CompressDocActivity.getCompressFragments(activity).get(1)).getRecord();
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        // The cover is set INVISIBLE rather than GONE, so it keeps its space and the tab's layout
        // does not shift between states.
        View customView = ((ActivityCompressDocBinding) this.activity.mDataBinding).tabLayout.getTabAt(tab.getPosition()).getCustomView();
        TextView textView = (TextView) customView.findViewById(R.id.tab_text);
        textView.setTextColor(Color.parseColor("#B5B7BD"));
        textView.setTextSize(15.0f);
        ((ImageView) customView.findViewById(R.id.tab_cover)).setVisibility(View.INVISIBLE);
    }
}
