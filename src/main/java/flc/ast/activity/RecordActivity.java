/*
 * Lists saved match records read through SPUtil, stored under the list type that SaveScoreActivity
 * also uses when saving. The adapter is built on listShow in initView, and getData then fills that
 * same list in initData. Either the list or the empty-state view is shown, never both.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import dfg.com.fty.R;

import flc.ast.BaseAc;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import n8.RecordAdapter;

import o8.RecordItem;

import p8.RecordBinding;

import stark.common.basic.utils.SPUtil;

/**
 * 记分记录
 */
public class RecordActivity extends BaseAc<RecordBinding> {

    RecordAdapter recordAdapter;
    /**
     * Owned by this activity and handed to the adapter, so getData changes what the adapter
     * displays by editing this list in place.
     */
    List<RecordItem> listShow = new ArrayList<>();
    public Dialog myDeleteDialog;

    @Override
    public int onCreate() {
        return R.layout.activity_record;
    }

    @Override
    public void initView() {
        mDataBinding.a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        recordAdapter = new RecordAdapter(listShow, this);
        mDataBinding.b.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mDataBinding.b.setItemAnimator(new DefaultItemAnimator());
        mDataBinding.b.setAdapter(recordAdapter);
        recordAdapter.listener = new RecordAdapter.ItemListener() {
        };
    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        // Clearing first keeps repeated calls from duplicating records.
        listShow.clear();
        Type type = new TypeToken<List<RecordItem>>() {
        }.getType();
        // SPUtil looks the stored list up by its type alone. A missing or empty list switches to
        // the empty-state view c.
        List<RecordItem> list = (List<RecordItem>) SPUtil.getObject(mContext, type);
        if (list != null && list.size() > 0) {
            listShow.addAll(list);
            mDataBinding.b.setVisibility(View.VISIBLE);
            mDataBinding.c.setVisibility(View.GONE);
        } else {
            mDataBinding.b.setVisibility(View.GONE);
            mDataBinding.c.setVisibility(View.VISIBLE);
        }
    }
}
