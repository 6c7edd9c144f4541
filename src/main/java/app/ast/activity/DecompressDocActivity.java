/*
 * Hosts the decompression screen: one DecompressFragment per entry of decompress_tab_title, shown
 * in a ViewPager tied to a TabLayout. Unlike the compression screen, all setup runs in initView,
 * and initData is empty. Titles are read first, then the fragments, the pager adapter (mode 2) and
 * the custom tab views are built in that order. The first tab is styled as selected and gets the
 * static sCompressPath as its zipPath, and DecompressTabListener handles later tab switches. The
 * static getDecompressFragments gives code outside the class access to the private fragment list.
 */
package app.ast.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityDecompressDocBinding;
import flc.ast.fragment.compress.DecompressFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pager.TabPagerAdapter;
import stark.common.basic.utils.FastClickUtil;

public class DecompressDocActivity extends BaseAc<ActivityDecompressDocBinding>
{
    private List<DecompressFragment> decompressFragments = new ArrayList<>();
    private List<String> titleList;

    @Override
    public int onCreate() {
        return R.layout.activity_decompress_doc;
    }

    @Override
    public void initView() {
        mDataBinding.titleText.setOnClickListener(this);

        // titleList must be filled before the tabs are built, because getTabView reads it by
        // position.
        titleList = new ArrayList<>();
        String[] titleArray = getResources().getStringArray(R.array.decompress_tab_title);
        titleList.addAll(Arrays.asList(titleArray));

        for (int i = 0; i < titleList.size(); i++) {
            decompressFragments.add(DecompressFragment.newInstance(i));
        }

        mDataBinding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(this, getSupportFragmentManager(), 2);
        // The offscreen limit covers all pages, so no fragment is destroyed when the tab changes.
        mDataBinding.viewPager.setOffscreenPageLimit(decompressFragments.size());
        mDataBinding.viewPager.setAdapter(pagerAdapter);
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager);

        // This loop runs after setupWithViewPager, which repopulates the tabs from the adapter;
        // views set before it would be lost.
        for (int i = 0; i < mDataBinding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mDataBinding.tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }

        // With an empty title array there is no tab 0, getTabAt returns null, and this line
        // throws.
        View view = mDataBinding.tabLayout.getTabAt(0).getCustomView();
        TextView textView = view.findViewById(R.id.tab_text);
        textView.setTextColor(Color.parseColor("#000000"));
        textView.setTextSize(18);
        ImageView ivTab = view.findViewById(R.id.tab_cover);
        ivTab.setVisibility(View.VISIBLE);

        // Only the first fragment receives the path, and only once, when the view is set up.
        decompressFragments.get(0).zipPath = sCompressPath;

        mDataBinding.tabLayout.addOnTabSelectedListener(new DecompressTabListener(this));
    }

    public static List getDecompressFragments(DecompressDocActivity a) {
        return a.decompressFragments;
    }

    private View getTabView(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.tab_item_doc, null);
        TextView tv_tab = view.findViewById(R.id.tab_text);
        tv_tab.setText(titleList.get(position));
        return view;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.backIv:
                onBackPressed();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    public static String sCompressPath;

}
