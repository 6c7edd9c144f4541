/*
 * Loads the pictures or videos for ImgAndVideoActivity and groups them by the day each file was
 * last modified. doBackground asks MediaFileLoader for type 2 when the activity's static isVideo
 * is set and 1 otherwise. It stores the path count in the activity, builds one ImgVideoItem per
 * date with that day's files as children, sorts the groups with ItemComparator(1) and emits the
 * list. accept then clears the selection state and hands the list to the adapter.
 */
package app.ast.activity;

import android.view.View;

import bean.ImgVideoChildItem;
import bean.ImgVideoItem;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.R;
import flc.ast.databinding.ActivityImgAndVideoBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import loader.MediaFileLoader;

import sort.ItemComparator;

import stark.common.basic.utils.RxUtil;

public final class ImgAndVideoLoader implements RxUtil.Callback
{
    public final ImgAndVideoActivity activity;

    public ImgAndVideoLoader(ImgAndVideoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj)
    {
        // Runs with the grouped list. Exactly one of f and k is shown.
        List<ImgVideoItem> list = (List) obj;
        boolean empty = CollectionUtils.isEmpty(list);
        ImgAndVideoActivity activity = this.activity;
        // The reloaded groups start unselected, and so do the selected paths, select-all and labels.
        ImgAndVideoActivity.getListPath(activity).clear();
        ImgAndVideoActivity.setIsAll(activity, false);
        ((ActivityImgAndVideoBinding) activity.mDataBinding).l.setText(R.string.select_all_media);
        ((ActivityImgAndVideoBinding) activity.mDataBinding).m.setText(activity.getString(R.string.selected_count_zero));
        if (!empty) {
            ImgAndVideoActivity.getAllAdapter(activity).setList(list);
            ImgAndVideoActivity.getAllAdapter(activity).notifyDataSetChanged();
            ((ActivityImgAndVideoBinding) activity.mDataBinding).f.setVisibility(View.VISIBLE);
            ((ActivityImgAndVideoBinding) activity.mDataBinding).k.setVisibility(View.GONE);
        } else {
            // setList runs for an empty result too, so groups from the previous load are removed.
            ImgAndVideoActivity.getAllAdapter(activity).setList(list);
            ((ActivityImgAndVideoBinding) activity.mDataBinding).f.setVisibility(View.GONE);
            ((ActivityImgAndVideoBinding) activity.mDataBinding).k.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter)
    {
        // Paths are copied out first, so the count given to setFileCount is the number of media
        // entries returned, before grouping.
        ArrayList arrayList = new ArrayList();
        ImgAndVideoActivity activity = this.activity;
        ArrayList<SelectMediaEntity> mediaList = MediaFileLoader.loadByType(activity.mContext, ImgAndVideoActivity.isVideo ? 2 : 1);
        for (SelectMediaEntity selectMediaEntity : mediaList) {
            arrayList.add(selectMediaEntity.getPath());
        }
        ImgAndVideoActivity.setFileCount(activity, arrayList.size());
        List<ImgVideoItem> res = new ArrayList<>();
        // Keys have day precision, so two files modified at different hours of one day share a key
        // and form one group with two children.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        // files grouped by the day they were last modified
        Map<String, List<ImgVideoChildItem>> groupMap = new HashMap<>();
        Iterator pathIterator = arrayList.iterator();
        while (pathIterator.hasNext()) {
            String filePath = (String) pathIterator.next();
            long createTime = FileUtils.getFileLastModified(filePath);
            String format = simpleDateFormat.format(new Date(createTime));
            // The first file for a date creates its list; later files for that date append to it.
            if (!groupMap.containsKey(format)) {
                groupMap.put(format, new ArrayList());
            }
            List<ImgVideoChildItem> imgVideoItems = groupMap.get(format);
            ImgVideoChildItem imgVideoChildItem = new ImgVideoChildItem();
            imgVideoChildItem.path = filePath;
            imgVideoChildItem.selected = false;
            imgVideoItems.add(imgVideoChildItem);
        }
        // HashMap iteration order is unspecified, so groups are built in arbitrary order and only
        // the sort below fixes it.
        Iterator entryIterator = groupMap.entrySet().iterator();
        while (entryIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) entryIterator.next();
            String key = (String) entry.getKey();
            List<ImgVideoChildItem> value = (List<ImgVideoChildItem>) entry.getValue();
            ImgVideoItem imgVideoItem = new ImgVideoItem();
            imgVideoItem.date = key;
            imgVideoItem.children = value;
            imgVideoItem.selected = false;
            res.add(imgVideoItem);
        }
        Collections.sort(res, new ItemComparator(1));
        // One onNext carries the sorted list to accept.
        observableEmitter.onNext(res);
    }
}
