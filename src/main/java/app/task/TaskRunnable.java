/*
 * Runs one of many unrelated small jobs, chosen by kind, and casts target to the type that job
 * needs, so a mismatched pair fails with a ClassCastException. Most kinds are single calls on
 * views or ad loaders: redraws, relayouts, dismissing a dialog, or detaching an ad's listener and
 * dropping its reference. Kind 15 resumes a copy and reports progress. Kind 11 keeps evicting idle
 * pooled connections until the pool holds none. Kind 13 sends a ping under a temporary thread
 * name. Any other kind flushes identifier statistics to a content provider.
 */
package app.task;

import ads.AdActionTask;
import ads.DecompressTabListener;
import ads.DeleteSelectedTask;
import ads.KsFullVideoLoader;
import ads.KsInterstitialLoader;
import ads.KsRewardVideoLoader;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import bidding.BidAdLoader;

import com.banshengyanyu.bottomtrackviewlib.widget.StkAudioTrackView;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.U;
import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog;
import com.hjq.bar.TitleBar;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.valtaza.picselect.activity.BaseSelectActivity;
import com.warkiz.widget.IndicatorSeekBar;

import compressjob.CompressTask;
import compressjob.DisCompressTask;

import connection.IdleConnectionPool;
import connection.PooledConnection;

import db.IdProviderDb;

import flc.ast.R;
import flc.ast.databinding.FragmentCompress2Binding;
import flc.ast.databinding.FragmentDecompressBinding;
import flc.ast.fragment.compress.CompressFragment;
import flc.ast.fragment.compress.DecompressFragment;
import flc.ast.view.StkAudioTrackView1;

import http2.MultiplexedConnection;

import java.util.ArrayDeque;
import java.util.Iterator;

import model.CompressItem;

import text.TextHelper;

import transfer.CopyTask;

import ui.DeferredUpdate;

import util.IoUtils;

import vivo.IdStatistics;

/**
 * 任务执行者
 */
public final class TaskRunnable implements Runnable {
    /**
     * 任务分类
     */
    public final int kind;

    /**
     * 任务参数
     */
    public final Object target;

    /**
     * Only stores the pair; nothing is checked until run casts target for the given kind.
     */
    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * 执行任务的逻辑
     */
    @Override
    public final void run() {
        // Each case does its own cast of target. Case 13, case 11 and the default case leave
        // through return rather than break.
        switch (kind) {
            // Cases 19, 12 and 14 only ask a view to redraw or re-measure at the time this
            // runnable runs.
            case 19:
                ((StkAudioTrackView1) target).invalidate();
                break;
            case 18:
                ((DeferredUpdate) target).apply();
                break;
            case 17:
                DisCompressTask decompressTask = (DisCompressTask) target;
                DecompressFragment decompressFragment = decompressTask.fragment;
                ((CompressItem) DecompressFragment.getCompressAdapter(decompressFragment).getItem(DecompressFragment.getPosition(decompressFragment))).progress = 100;
                DecompressFragment.getCompressAdapter(decompressFragment).remove(DecompressFragment.getPosition(decompressFragment));
                DecompressFragment.getCompressAdapter(decompressFragment).notifyItemChanged(DecompressFragment.getPosition(decompressFragment));
                ((FragmentDecompressBinding) decompressFragment.mDataBinding).textView.setVisibility(View.VISIBLE);
                ((FragmentDecompressBinding) decompressFragment.mDataBinding).recycleView.setVisibility(View.GONE);
                ToastUtils.showShort(R.string.dis_compress_success);
                break;
            case 16:
                CompressTask compressTask = (CompressTask) target;
                CompressFragment compressFragment = compressTask.fragment;
                ((CompressItem) CompressFragment.getCompressAdapter(compressFragment).getItem(CompressFragment.getPosition(compressFragment))).progress = 100;
                CompressFragment.getCompressAdapter(compressFragment).remove(CompressFragment.getPosition(compressFragment));
                CompressFragment.getCompressAdapter(compressFragment).notifyItemChanged(CompressFragment.getPosition(compressFragment));
                ((FragmentCompress2Binding) compressFragment.mDataBinding).textView.setVisibility(View.VISIBLE);
                ((FragmentCompress2Binding) compressFragment.mDataBinding).recycleView.setVisibility(View.GONE);
                ToastUtils.showShort(R.string.compress_success);
                break;
            case 15:
                // 从当前位置继续复制数据，并上报进度
                final CopyTask copyTask = (CopyTask) target;
                // copied and total are declared outside the try so that the finally block can
                // report them. total stays -1 if a failure comes before the length is read.
                long copied = 0;
                long total = -1;
                try {
                    // The copy resumes at the sink's current position. For example, a sink already
                    // holding 4096 bytes makes the source seek to 4096, and the count starts
                    // there.
                    copied = copyTask.sink.position();
                    copyTask.source.seek(copied);
                    total = copyTask.source.length();
                    // Data is read in chunks of up to 8192 bytes.
                    byte[] buffer = new byte[8192];
                    while (true) {
                        int readCount = copyTask.source.read(buffer);
                        if (readCount == -1) {
                            // At end of input, the sink is completed only when the copy was
                            // neither interrupted nor canceled and the sink's size matches the
                            // source length. This check runs under the same lock that is held
                            // around each write.
                            synchronized (copyTask.lock) {
                                if (!(Thread.currentThread().isInterrupted() || copyTask.canceled)
                                        && copyTask.sink.position() == copyTask.source.length()) {
                                    copyTask.sink.complete();
                                }
                            }
                            // Progress is set to 100 and reported even when the completion check
                            // above did not pass.
                            copyTask.progress = 100;
                            copyTask.notifyPercent(copyTask.progress);
                            break;
                        } else {
                            synchronized (copyTask.lock) {
                                // The cancel check and the write share one hold of the lock, so
                                // once canceled is seen, no further chunk is written. Leaving the
                                // loop here skips the 100% report.
                                if (Thread.currentThread().isInterrupted() || copyTask.canceled) {
                                    break;
                                }
                                copyTask.sink.write(buffer, readCount);
                            }
                            copied += readCount;
                            // Reports the running byte count against the source length. For
                            // example, with an empty sink at the start, two full chunks give 16384
                            // of 65536.
                            copyTask.notifyProgress(copied, total);
                        }
                    }
                } catch (Throwable e) {
                    // Any Throwable, unchecked ones included, raises the shared failure counter
                    // before the error is handled.
                    copyTask.failureCount.incrementAndGet();
                    CopyTask.handleError(e);
                } finally {
                    // Closing and the last progress report run on every exit path: completion,
                    // cancel or error.
                    copyTask.close();
                    copyTask.notifyProgress(copied, total);
                }
                break;
            case 14:
                ((IndicatorSeekBar) this.target).requestLayout();
                break;
            case 13:
                MultiplexedConnection http2Connection = (MultiplexedConnection) target;
                StringBuilder pingNameBuilder = new StringBuilder("OkHttp ");
                String connectionName = http2Connection.connectionName;
                // The ping thread's name is built from the builder seeded with "OkHttp ", the
                // connection name and " ping".
                String pingThreadName = TextHelper.concat(pingNameBuilder, connectionName, " ping");
                Thread currentThread = Thread.currentThread();
                String name = currentThread.getName();
                currentThread.setName(pingThreadName);
                try {
                    http2Connection.writePing(0, 0, false);
                    return;
                } finally {
                    currentThread.setName(name);
                }
            case 12:
                ((StkAudioTrackView) target).invalidate();
                break;
            case 11:
                // 清理空闲连接，并等待到下一次清理
                while (true) {
                    // Each pass scans the pool while holding its monitor, then evicts one
                    // connection, waits, or stops.
                    IdleConnectionPool connectionPool = (IdleConnectionPool) target;
                    long nanoTime = System.nanoTime();
                    long waitNanos = -1;
                    boolean evicted = false;
                    PooledConnection longestIdleConnection = null;
                    synchronized (connectionPool) {
                        long longestIdleNanos = Long.MIN_VALUE;
                        Iterator<PooledConnection> iterator = ((ArrayDeque<PooledConnection>) connectionPool.connections).iterator();
                        long keepAliveNanos = connectionPool.keepAliveDurationNs;
                        int idleCount = 0;
                        int inUseCount = 0;
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            PooledConnection connection = iterator.next();
                            // A connection that still has allocations after pruning counts as in
                            // use. All other connections are idle, and the one idle the longest is
                            // remembered.
                            if (connectionPool.pruneAndGetAllocationCount(connection, nanoTime) > 0) {
                                inUseCount++;
                            } else {
                                idleCount++;
                                long idleNanos = nanoTime - connection.idleAtNanos;
                                if (idleNanos > longestIdleNanos) {
                                    longestIdleConnection = connection;
                                    longestIdleNanos = idleNanos;
                                }
                            }
                        }
                        // The longest-idle connection is evicted if it passed the keep-alive time
                        // or if more are idle than allowed. Otherwise the pass waits until the
                        // oldest idle one would expire: keep-alive 300 s and longest idle 120 s
                        // gives 180 s. With only busy connections it waits a full keep-alive. With
                        // none at all, cleanupRunning is cleared.
                        if (longestIdleNanos >= keepAliveNanos || idleCount > connectionPool.maxIdleConnections) {
                            connectionPool.connections.remove(longestIdleConnection);
                            evicted = true;
                        } else if (idleCount > 0) {
                            waitNanos = keepAliveNanos - longestIdleNanos;
                        } else if (inUseCount > 0) {
                            waitNanos = keepAliveNanos;
                        } else {
                            // waitNanos stays -1 on this branch, which ends the loop after the
                            // lock is released.
                            connectionPool.cleanupRunning = false;
                        }
                    }
                    if (evicted) {
                        // 在锁外关闭被移除的连接，然后立即再次清理
                        IoUtils.closeQuietly(longestIdleConnection.socket());
                        waitNanos = 0;
                    }
                    if (waitNanos == -1) {
                        return;
                    }
                    try {
                        // The wait is split into whole milliseconds and leftover nanoseconds, so
                        // 2,500,000 ns gives 2 ms and 500,000 ns. A total of zero skips the call,
                        // because Object.wait(0, 0) would wait until notified.
                        long waitMillis = waitNanos / 1000000L;
                        synchronized (connectionPool) {
                            int extraNanos = (int) (waitNanos - 1000000L * waitMillis);
                            if (waitMillis > 0L || extraNanos > 0) {
                                connectionPool.wait(waitMillis, extraNanos);
                            }
                        }
                    } catch (InterruptedException e) {
                        // If the wait is interrupted, every connection is evicted and the loop
                        // then runs another pass.
                        connectionPool.evictAll();
                    }
                }
            case 10:
                BidAdLoader bidAdLoader = (BidAdLoader) this.target;
                // The price from getCpm is narrowed to int by the cast before it goes out with the
                // win notification.
                bidAdLoader.bidAd.sendWinNotification((int) bidAdLoader.getCpm());
                break;
            case 9:
                ((U) this.target).a();
                break;
            case 8:
                ((U) this.target).a();
                break;
            case 7:
                ((BaseSelectActivity) this.target).dismissLoadingDialog();
                break;
            case 6:
                KsRewardVideoLoader rewardVideoLoader = (KsRewardVideoLoader) this.target;
                KsRewardVideoAd rewardVideoAd = rewardVideoLoader.rewardVideoAd;
                // The listener is detached before the reference is dropped. Running this again
                // finds null and does nothing.
                if (rewardVideoAd != null) {
                    rewardVideoAd.setRewardAdInteractionListener(null);
                    rewardVideoLoader.rewardVideoAd = null;
                }
                break;
            case 5:
                KsInterstitialLoader interstitialLoader = (KsInterstitialLoader) this.target;
                KsInterstitialAd interstitialAd = interstitialLoader.interstitialAd;
                // This uses the same detach-then-clear steps for the interstitial ad.
                if (interstitialAd != null) {
                    interstitialAd.setAdInteractionListener(null);
                    interstitialLoader.interstitialAd = null;
                }
                break;
            case 4:
                KsFullVideoLoader fullVideoLoader = (KsFullVideoLoader) this.target;
                MediationApiLog.i("TMe", "ks_KsFullVideoLoader onDestroy");
                KsFullScreenVideoAd fullScreenVideoAd = fullVideoLoader.fullScreenVideoAd;
                // This uses the same detach-then-clear steps for the full-screen video ad, logged
                // first.
                if (fullScreenVideoAd != null) {
                    fullScreenVideoAd.setFullScreenVideoAdInteractionListener(null);
                    fullVideoLoader.fullScreenVideoAd = null;
                }
                break;
            case 3:
                DeleteSelectedTask deleteSelectedTask = (DeleteSelectedTask) this.target;
                KsNativeAd nativeAd = deleteSelectedTask.nativeAd;
                // This uses the same detach-then-clear steps, here removing the native ad's video
                // play listener.
                if (nativeAd != null) {
                    nativeAd.setVideoPlayListener(null);
                    deleteSelectedTask.nativeAd = null;
                }
                break;
            case 2:
                ((DecompressTabListener) this.target).handle();
                break;
            case 1:
                ((AdActionTask) this.target).execute();
                break;
            case 0:
                TitleBar titleBar = (TitleBar) this.target;
                // The title bar registers itself as its own layout-change listener.
                titleBar.addOnLayoutChangeListener(titleBar);
                break;
            default:
                // 有统计数据时写入 ID 提供者，然后清零
                int oaidSum = IdStatistics.oaidCallCount + IdStatistics.oaidHitCount + IdStatistics.oaidMissCount + IdStatistics.oaidErrorCount;
                int vaidErrors = IdStatistics.vaidErrorCount;
                if (oaidSum
                        + (IdStatistics.vaidCallCount + IdStatistics.vaidHitCount + IdStatistics.vaidMissCount + vaidErrors)
                        + (IdStatistics.aaidCallCount + IdStatistics.aaidHitCount + IdStatistics.aaidMissCount + IdStatistics.aaidErrorCount) > 0) {
                    // A one-row array is built because bulkInsert takes an array. Each column
                    // holds the stat built from its identifier's four counters.
                    ContentValues[] valuesArray = {new ContentValues()};
                    ContentValues values = valuesArray[0];
                    values.put("oaid", IdStatistics.buildStat((IdStatistics) target, IdStatistics.oaidCallCount, IdStatistics.oaidHitCount, IdStatistics.oaidMissCount, IdStatistics.oaidErrorCount));
                    values.put("vaid", IdStatistics.buildStat((IdStatistics) target, IdStatistics.vaidCallCount, IdStatistics.vaidHitCount, IdStatistics.vaidMissCount, IdStatistics.vaidErrorCount));
                    values.put("aaid", IdStatistics.buildStat((IdStatistics) target, IdStatistics.aaidCallCount, IdStatistics.aaidHitCount, IdStatistics.aaidMissCount, IdStatistics.aaidErrorCount));
                    IdProviderDb providerDb = IdStatistics.providerDb;
                    Uri uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/STATISTICS_vivo");
                    if (uri != null) {
                        try {
                            // The row count returned by bulkInsert is logged. Any exception only
                            // logs an error and does not stop the reset below.
                            Log.d("VMS_SDK_DB", "insert:" + ((Context) providerDb.context).getContentResolver().bulkInsert(uri, valuesArray));
                        } catch (Exception e) {
                            Log.e("VMS_SDK_DB", "return insert is error");
                        }
                    }
                    // The counters are zeroed whether or not the insert succeeded, so the same
                    // counts are never sent twice.
                    IdStatistics.aaidHitCount = 0;
                    IdStatistics.aaidCallCount = 0;
                    IdStatistics.vaidHitCount = 0;
                    IdStatistics.vaidCallCount = 0;
                    IdStatistics.oaidHitCount = 0;
                    IdStatistics.oaidCallCount = 0;
                    IdStatistics.aaidErrorCount = 0;
                    IdStatistics.aaidMissCount = 0;
                    IdStatistics.vaidErrorCount = 0;
                    IdStatistics.vaidMissCount = 0;
                    IdStatistics.oaidErrorCount = 0;
                    IdStatistics.oaidMissCount = 0;
                    return;
                }
                // All counters were zero, so nothing is written.
                return;
        }
    }
}
