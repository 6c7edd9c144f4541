package app.ast.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import flc.ast.R;
import flc.ast.databinding.ActivityDecompressDocBinding;
import flc.ast.fragment.compress.DecompressFragment;

public final class DecompressTabListener implements TabLayout.OnTabSelectedListener {

    public final DecompressDocActivity activity;

    public DecompressTabListener(DecompressDocActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        DecompressDocActivity activity = this.activity;
        // Styles the selected tab's own custom view, so every tab needs a custom view with a tab_text
        // and a tab_cover child. Otherwise getCustomView or findViewById returns null and this
        // throws.
        TabLayout.Tab tabAt = ((ActivityDecompressDocBinding) activity.mDataBinding).tabLayout.getTabAt(tab.getPosition());
        View customView = tabAt.getCustomView();
        TextView textView = customView.findViewById(R.id.tab_text);
        textView.setTextColor(Color.parseColor("#000000"));
        textView.setTextSize(18f);
        ImageView ivLine = customView.findViewById(R.id.tab_cover);
        // INVISIBLE rather than GONE in the unselected state keeps the underline's space, so tabs
        // don't shift when selection moves.
        ivLine.setVisibility(View.VISIBLE);

        // The second tab shows the record list, refresh it on selection
        if (tab.getPosition() == 1) {
            ((DecompressFragment) DecompressDocActivity.getDecompressFragments(activity).get(1)).getRecord();
        }
    }

    /**
     * Reverses onTabSelected: a smaller 15sp title in a lighter colour and a hidden underline.
     */
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        TabLayout.Tab tabAt = ((ActivityDecompressDocBinding) activity.mDataBinding).tabLayout.getTabAt(tab.getPosition());
        View customView = tabAt.getCustomView();
        TextView textView = customView.findViewById(R.id.tab_text);
        textView.setTextColor(Color.parseColor("#B5B7BD"));
        textView.setTextSize(15f);
        ImageView ivLine = customView.findViewById(R.id.tab_cover);
        ivLine.setVisibility(View.INVISIBLE);
    }

    /**
     * Reselecting leaves the styling unchanged and does not refresh the record list again.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
