/*
 * Full-screen scrolling-text screen: text typed into the binding's input is sent as a
 * right-to-left danmaku over a DanmakuView, and a settings dialog offers speed, text colour and
 * background colour. initView finds the view and builds the dialog, then initData runs init to
 * configure a DanmakuContext and hand it, with a parser, to the view's DrawHandler. Clicks arrive
 * at onClickCallback, which sends text, toggles playback, opens or closes the dialog and toggles
 * two overlay views. The dialog's adapters store each choice in a field: colour is read by
 * addDanmaku for each new item, while speed and background are applied at once.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import dfg.com.fty.R;

import flc.ast.BaseAc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.DrawTask;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.DanmakuFactory;
import master.flame.danmaku.ui.widget.DanmakuView;

import n8.g_2;

import p8.m0_2;

import stark.common.basic.view.container.StkRecycleView;

public class ScrollActivity extends BaseAc<m0_2> {
    /**
     * Tracks whether binding views g and f are visible; flipped by the llBackground click.
     */
    private boolean isShow = true;
    /**
     * True while the user has not paused with the play button; onResume checks it so a pause
     * chosen by the user survives leaving and returning to the screen.
     */
    private boolean isPlay = true;
    
    /**
     * Last speed value picked in the dialog; until a pick, init has already set the context to
     * 2.0, the value of the first, preselected speed entry.
     */
    private float selSpeed = 0;
    
    /**
     * Text and shadow colour for items added after it changes; items already created keep the
     * colour they were given.
     */
    private int selColor = Color.WHITE;
    private int selBackground = Color.BLACK;
    private List<o8.f_2> listSpeed = new ArrayList<>();
    private List<o8.b_2> listColor = new ArrayList<>();
    private List<o8.b_2> listBackground = new ArrayList<>();
    
    private g_2 speedAdapter;
    private n8.b_2 colorAdapter;
    private n8.b_2 backgroundAdapter;
    /**
     * Index of the selected row in each list; each click listener clears the row at this index
     * before marking the new one, which keeps exactly one row selected.
     */
    private int oldSpeedPosition = 0;
    private int oldColorPosition = 0;
    private int oldBackgroundPosition = 0;
    
    /**
     * Assigned in initView and set to null in onDestroy, so the null checks in addDanmaku, onPause
     * and onResume cover calls after destruction.
     */
    public DanmakuView mDanmakuView;
    private DanmakuContext mContext;
    private q8.a_2 mParser;
    
    private Dialog mySettingDialog;
    
    /**
     * Builds one scrolling item from the current input text and chosen colour, then queues it on
     * the view's draw task. It returns with no effect when the factory yields nothing or the view
     * is gone, and the item is dropped if the handler or its draw task is not ready.
     */
    private void addDanmaku(final boolean islive) {
        DanmakuFactory danmakuFactory = mContext.danmakuFactory;
        final BaseDanmaku danmaku = danmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL, danmakuFactory.context);
        if (danmaku == null || mDanmakuView == null) {
            return;
        }
        danmaku.text = ((m0_2) mDataBinding).a.getText().toString();
        danmaku.padding = 5;
        danmaku.isLive = islive;
        // Scheduled 1200 ms ahead of the view's current playback time.
        danmaku.setTime(mDanmakuView.getCurrentTime() + 1200);
        // Derived from the displayer's density: (density - 0.6) * 20, so 1.0 gives 8.0.
        danmaku.textSize = (mParser.displayer.density - 0.6F) * 20.0F;
        // The shadow uses the same colour as the text, the value chosen in the colour list.
        danmaku.textShadowColor = danmaku.textColor = selColor;
        danmaku.borderColor = Color.WHITE;
        // Hand the item to the drawing handler, if it is ready
        DrawHandler handler = mDanmakuView.handler;
        if (handler != null) {
            DrawTask drawTask = handler.drawTask;
            if (drawTask != null) {
                danmaku.flags = handler.a.h;
                danmaku.timer = handler.timer;
                drawTask.addDanmaku(danmaku);
                handler.obtainMessage(11).sendToTarget();
            }
        }
    }
    
    /**
     * Configures a fresh DanmakuContext and attaches it, with a new parser, to the view's handler.
     * It dereferences mDanmakuView, which initView assigns, so initView must have run before this;
     * playback then starts from the prepared callback.
     */
    private void init() {
        mContext = new DanmakuContext();
        // Both maps are keyed by danmaku type: type 1 gets a limit of 8 lines, and overlapping is
        // enabled for types 1 and 5; each map is registered as a filter and announced through
        // notifyConfigureChanged below.
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(1, 8);
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(1, true);
        overlappingEnablePair.put(5, true);
        // Stroke style for the text
        float[] strokeValues = {1.0F};
        AndroidDisplayer displayer = mContext.g;
        AndroidDisplayer.DisplayerConfig paintConfig = displayer.displayConfig;
        paintConfig.n = false;
        paintConfig.p = true;
        paintConfig.r = false;
        float strokeWidth = strokeValues[0];
        paintConfig.c.setStrokeWidth(strokeWidth);
        paintConfig.j = strokeWidth;
        mContext.notifyConfigureChanged(DanmakuContext.DanmakuConfigTag.DANMAKU_STYLE, 2, strokeValues);
        // Turn off duplicate merging
        if (mContext.d) {
            mContext.d = false;
            mContext.h.a();
            mContext.notifyConfigureChanged(DanmakuContext.DanmakuConfigTag.DUPLICATE_MERGING_ENABLED, Boolean.FALSE);
        }
        // Initial speed of 2.0, the same value as the preselected first speed entry, so the dialog
        // and the view agree before any pick.
        mContext.c(2.0F);
        // Text size scale
        if (mContext.a != 1.2F) {
            mContext.a = 1.2F;
            mContext.g.a();
            mContext.g.f(1.2F);
            mContext.h.b();
            mContext.h.c();
            mContext.notifyConfigureChanged(DanmakuContext.DanmakuConfigTag.SCALE_TEXTSIZE, 1.2F);
        }
        mContext.e = true;
        mContext.b("1018_Filter", maxLinesPair, false);
        mContext.h.a();
        mContext.notifyConfigureChanged(DanmakuContext.DanmakuConfigTag.MAXIMUN_LINES, maxLinesPair);
        mContext.f = true;
        mContext.b("1019_Filter", overlappingEnablePair, false);
        mContext.h.a();
        mContext.notifyConfigureChanged(DanmakuContext.DanmakuConfigTag.OVERLAPPING_ENABLE, overlappingEnablePair);
        mParser = new q8.a_2();
        // Prepare the view with the parser and context
        mDanmakuView.e();
        DrawHandler handler = mDanmakuView.handler;
        // The handler keeps this context, which addDanmaku later reads through handler.a to set
        // each item's flags.
        handler.a = mContext;
        handler.h = mParser;
        handler.f = mDanmakuView.a;
        handler.e = false;
        handler.sendEmptyMessage(5);
        mDanmakuView.e = true;
        if (mDanmakuView != null) {
            // Playback is started from the prepared callback rather than right after setup.
            mDanmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void prepared() {
                    mDanmakuView.f();
                }
            
                @Override
                public void updateTimer(DanmakuTimer timer) {
                
                }
            
                @Override
                public void danmakuShown(BaseDanmaku danmaku) {
                
                }
        
                @Override
                public void drawingFinished() {
        
                }
            });
        }
    }
    
    @Override
    public int onCreate() {
        // Full-screen flags are set before the layout id is returned, so the scrolling text can
        // use the whole display.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_scroll;
    }
    
    @Override
    public void initData() {
        init();
    }
    
    @Override
    public void initView() {
        mDataBinding.c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.h.setOnClickListener(this);
        mDataBinding.b.setOnClickListener(this);
        mDataBinding.d.setOnClickListener(this);
        mDataBinding.e.setOnClickListener(this);
        // Looked up by id rather than through the binding; init relies on this assignment having
        // happened.
        mDanmakuView = (DanmakuView) findViewById(R.id.danmuView);
        mDanmakuView.h = true;
        mDanmakuView.n = false;
        DrawHandler handler = mDanmakuView.handler;
        if (handler != null) {
            handler.d(null);
        }
        // The dialog and its lists are built once here; calling settingDialog again would append
        // duplicate entries to the shared lists.
        settingDialog();
    }
    
    @Override
    public void onDestroy() {
        // Dismisses the dialog so its window does not outlive the activity, then releases the view
        // and nulls the field so later callbacks skip it.
        super.onDestroy();
        mySettingDialog.dismiss();
        if (mDanmakuView != null) {
            mDanmakuView.h();
            mDanmakuView = null;
        }
    }
    
    @Override
    public void onPause() {
        // Pauses only when the handler's e flag is set; isPlay is left alone so onResume can
        // decide whether to resume.
        super.onPause();
        if (mDanmakuView != null) {
            DrawHandler handler = mDanmakuView.handler;
            if (handler != null && handler.e) {
                mDanmakuView.d();
            }
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        if (mDanmakuView != null) {
            DrawHandler handler = mDanmakuView.handler;
            // Resumes only when handler flags e and c are both set and the user had not paused
            // with the play button.
            if (handler != null && handler.e && handler.c && isPlay) {
                mDanmakuView.f();
            }
        }
    }
    
    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvSend:
                // Empty input is refused with a toast and nothing is sent.
                if (mDataBinding.a.getText().toString().isEmpty()) {
                    ToastUtils.showShort(getString(R.string.please_input_text));
                    return;
                }
                sendTextMessage();
                // Cleared only after sending, because addDanmaku reads its text from this field.
                mDataBinding.a.setText("");
                return;
            case R.id.ivPlay:
                // Toggles between pause and play; the icon shows bofang2 while paused and zanting2
                // while playing.
                if (isPlay) {
                    isPlay = false;
                    mDanmakuView.d();
                    mDataBinding.b.setImageResource(R.drawable.bofang2);
                } else {
                    isPlay = true;
                    mDanmakuView.f();
                    mDataBinding.b.setImageResource(R.drawable.zanting2);
                }
                return;
            case R.id.ivScrollSetting:
                // The dialog is not cancelable, so the tvCancel click routed back here is the way
                // the user closes it.
                mySettingDialog.show();
                return;
            case R.id.tvCancel:
                mySettingDialog.dismiss();
                return;
            case R.id.llBackground:
                // Hides or shows binding views g and f together, keeping isShow in step.
                if (isShow) {
                    isShow = false;
                    mDataBinding.g.setVisibility(View.GONE);
                    mDataBinding.f.setVisibility(View.GONE);
                } else {
                    isShow = true;
                    mDataBinding.g.setVisibility(View.VISIBLE);
                    mDataBinding.f.setVisibility(View.VISIBLE);
                }
                return;
        }
    }
    
    private void sendTextMessage() {
        addDanmaku(true);
    }
    
    /**
     * Builds the non-cancelable settings dialog at full screen width, fills the three option lists
     * and wires each adapter's item click to update one selection field.
     */
    private void settingDialog() {
        mySettingDialog = new Dialog(this, R.style.DialogStyle);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_setting, null);
        mySettingDialog.setContentView(dialogView);
        mySettingDialog.setCancelable(false);
        Window window = mySettingDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics metrics = this.getResources().getDisplayMetrics(); 
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog width equals the screen width in pixels.
        params.width = (int) (metrics.widthPixels * 1);
        window.setAttributes(params);
        TextView tvCancel = dialogView.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(this);
        StkRecycleView rvSpeedList = dialogView.findViewById(R.id.rvSpeedList);
        StkRecycleView rvColorList = dialogView.findViewById(R.id.rvColorList);
        StkRecycleView rvBackgroundList = dialogView.findViewById(R.id.rvBackgroundList);
        
        // Exactly one entry per list starts selected, at index 0, matching the three old*Position
        // defaults.
        listSpeed.add(new o8.f_2("慢", 2, true));
        listSpeed.add(new o8.f_2("中", 1.2f, false));
        listSpeed.add(new o8.f_2("快", 0.7f, false));
        
        m8.a_2.a(Color.WHITE, true, listColor);
        m8.a_2.a(Color.RED, false, listColor);
        m8.a_2.a(Color.GREEN, false, listColor);
        m8.a_2.a(Color.YELLOW, false, listColor);
        m8.a_2.a(Color.BLUE, false, listColor);
        m8.a_2.a(Color.CYAN, false, listColor);
        m8.a_2.a(Color.DKGRAY, false, listColor);
        
        m8.a_2.a(Color.BLACK, true, listBackground);
        m8.a_2.a(Color.WHITE, false, listBackground);
        m8.a_2.a(Color.RED, false, listBackground);
        m8.a_2.a(Color.GREEN, false, listBackground);
        m8.a_2.a(Color.YELLOW, false, listBackground);
        m8.a_2.a(Color.BLUE, false, listBackground);
        m8.a_2.a(Color.CYAN, false, listBackground);
        listBackground.add(new o8.b_2(Color.DKGRAY, false));
    
        // All three option lists scroll horizontally.
        rvSpeedList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvColorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvBackgroundList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    
        speedAdapter = new g_2();
        speedAdapter.setList(listSpeed);
        rvSpeedList.setAdapter(speedAdapter);
    
        colorAdapter = new n8.b_2();
        colorAdapter.setList(listColor);
        rvColorList.setAdapter(colorAdapter);
    
        backgroundAdapter = new n8.b_2();
        backgroundAdapter.setList(listBackground);
        rvBackgroundList.setAdapter(backgroundAdapter);
        // Example: with row 0 selected, tapping row 2 clears row 0, marks row 2, stores 0.7 in
        // selSpeed and passes it to mContext.c; tapping the row already selected clears and
        // re-marks it, so it stays selected.
        speedAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                speedAdapter.getItem(oldSpeedPosition).c = false;
                speedAdapter.notifyItemChanged(oldSpeedPosition);
                
                oldSpeedPosition = position;
                speedAdapter.getItem(position).c = true;
                speedAdapter.notifyItemChanged(position);
                
                selSpeed = speedAdapter.getItem(position).b;
                mContext.c(selSpeed);
                
            }
        });
        // Only stores the colour; it reaches the screen through the next addDanmaku call.
        colorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                colorAdapter.getItem(oldColorPosition).b = false;
                colorAdapter.notifyItemChanged(oldColorPosition);
                
                oldColorPosition = position;
                colorAdapter.getItem(position).b = true;
                colorAdapter.notifyItemChanged(position);
                
                selColor = colorAdapter.getItem(position).a;
            }
        });
        // Unlike the text colour, the background is applied at once to binding view e.
        backgroundAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                backgroundAdapter.getItem(oldBackgroundPosition).b = false;
                backgroundAdapter.notifyItemChanged(oldBackgroundPosition);
                
                oldBackgroundPosition = position;
                backgroundAdapter.getItem(position).b = true;
                backgroundAdapter.notifyItemChanged(position);
                
                selBackground = backgroundAdapter.getItem(position).a;
                mDataBinding.e.setBackgroundColor(selBackground);
            }
        });
    }
}
