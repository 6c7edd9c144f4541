/*
 * A two-team scoreboard with a match clock and a save button. Team names come from static fields
 * that must be set before launch. Button presses are dispatched by view id in onClickCallback. The
 * first play press creates and schedules the TimeUtils timer; later presses only flip its paused
 * flag. Save appends a dated record to the list stored through SPUtil, which RecordActivity reads.
 */
package flc.ast.activity;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import dfg.com.fty.R;

import flc.ast.BaseAc;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;

import o8.RecordItem;

import p8.SaveScoreBinding;

import q8.TimeTask;
import q8.TimeUtils;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

/**
 * 保存记录
 */
public class SaveScoreActivity extends BaseAc<SaveScoreBinding> {

    private TextView tvTime;
    public TimeUtils timeUtils;
    /**
     * isFirst is true until the clock has been scheduled once; isPlay tracks which icon the play
     * button shows.
     */
    private boolean isPlay = false;
    private boolean isFirst = true;
    private int scoreOne = 0, scoreTwo = 0;
    /**
     * Static so the launching screen can set the names before this activity opens; they also go
     * into every saved record.
     */
    public static String teamOneName = "";
    public static String teamTwoName = "";

    @Override
    public int onCreate() {
        return R.layout.activity_save_score;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.a);
        mDataBinding.e.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mDataBinding.i.setText(teamOneName);
        mDataBinding.k.setText(teamTwoName);

        // The time view is found by id and handed to TimeUtils, which owns the clock display.
        tvTime = findViewById(R.id.tvTime);
        timeUtils = new TimeUtils(tvTime);
        // The activity itself is the listener for all six buttons, and each press is told apart by
        // id in onClickCallback.
        mDataBinding.d.setOnClickListener(this);
        mDataBinding.b.setOnClickListener(this);
        mDataBinding.c.setOnClickListener(this);
        mDataBinding.f.setOnClickListener(this);
        mDataBinding.g.setOnClickListener(this);
        mDataBinding.h.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The match clock stops with the screen.
        if (timeUtils.timer != null) timeUtils.timer.cancel();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivPlay:
                if (isFirst) {
                    mDataBinding.d.setImageResource(R.drawable.zanting1);
                    // The timer and task are created lazily on the first press only, and then
                    // scheduled once.
                    if (timeUtils.timer == null) {
                        timeUtils.timer = new Timer();
                    }
                    if (timeUtils.timerTask == null) {
                        timeUtils.timerTask = new TimeTask(timeUtils);
                    }
                    if (timeUtils.timer != null && timeUtils.timerTask != null)
                        timeUtils.timer.schedule(timeUtils.timerTask, 1000, 1000);  // 1 秒后开始执行，每秒更新一次

                    isFirst = false;
                    isPlay = true;
                } else {
                    if (isPlay) {
                        isPlay = false;
                        mDataBinding.d.setImageResource(R.drawable.kaishi1);
                    } else {
                        isPlay = true;
                        mDataBinding.d.setImageResource(R.drawable.zanting1);
                    }
                    // After the first start the Timer keeps firing; pause and resume only toggle
                    // this flag and swap the icon.
                    timeUtils.paused = !timeUtils.paused;
                }
                break;
            case R.id.ivAddOne:
                scoreOne++;
                mDataBinding.j.setText(scoreOne + "");
                break;
            case R.id.ivAddTwo:
                scoreTwo++;
                mDataBinding.l.setText(scoreTwo + "");
                break;
            case R.id.ivSubtractOne:
                // Scores never go below zero; a press at zero shows a tip instead.
                if (scoreOne == 0) {
                    ToastUtils.showShort(getString(R.string.score_tip));
                } else {
                    scoreOne--;
                    mDataBinding.j.setText(scoreOne + "");
                }
                break;
            case R.id.ivSubtractTwo:
                if (scoreTwo == 0) {
                    ToastUtils.showShort(getString(R.string.score_tip));
                } else {
                    scoreTwo--;
                    mDataBinding.l.setText(scoreTwo + "");
                }
                break;
            case R.id.tvSave:
                save();
                break;
        }
    }

    private void save() {
        // Builds one record holding both names and scores as strings, the date in yyyy.MM.dd form,
        // the text of view m and a false flag.
        List<RecordItem> list = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        String date = sdf.format(new Date(System.currentTimeMillis()));
        list.add(new RecordItem(teamOneName, scoreOne + "", teamTwoName, scoreTwo + "",
                date, mDataBinding.m.getText().toString(), false));

        Type type = new TypeToken<List<RecordItem>>() {
        }.getType();
        List<RecordItem> localList = (List<RecordItem>) SPUtil.getObject(mContext, type);
        // A non-empty stored list is extended and written back, otherwise a one-item list is
        // written. Records therefore stay in save order, and each press adds another record even
        // if nothing changed.
        if (localList != null && localList.size() > 0) {
            localList.addAll(list);
            SPUtil.putObject(mContext, localList, type);
        } else {
            SPUtil.putObject(mContext, list, type);
        }
        ToastUtils.showShort(getString(R.string.save_success));
    }

}
