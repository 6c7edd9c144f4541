package pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ast.activity.CompressDocActivity;
import app.ast.activity.DecompressDocActivity;

import java.util.List;

/**
 * The pages of the compress screen (mode 1) or the decompress screen (mode 2): that activity's
 * fragment list, page i for tab i. The tab texts are the activity's own custom views.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    @SuppressWarnings("unchecked")
    public TabPagerAdapter(Object activity, FragmentManager fm, int mode) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        fragments = mode == 1 ? CompressDocActivity.getCompressFragments((CompressDocActivity) activity)
                : DecompressDocActivity.getDecompressFragments((DecompressDocActivity) activity);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
