/*
 * Removes the selected entries of FileCollectActivity from the collected packages. doBackground
 * emits each selected name that also appears in the adapter's data. accept deletes each emitted
 * name from AeCollectManager, reloads the activity with initData, and leaves edit mode.
 */
package app.ast.activity;

import com.valtaza.apkextract.lib.model.AeCollectManager;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;

import stark.common.basic.utils.RxUtil;

public final class RemoveSelectedCollectsTask implements RxUtil.Callback {
    public final FileCollectActivity activity;

    public RemoveSelectedCollectsTask(FileCollectActivity fileCollectActivity) {
        this.activity = fileCollectActivity;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        FileCollectActivity fileCollectActivity = activity;
        // each accept reloads the list and clears the selection: walk copies
        for (String collect : new ArrayList<String>(FileCollectActivity.getDataList(fileCollectActivity))) {
            for (String ele : new ArrayList<>(FileCollectActivity.getCollectAdapter(fileCollectActivity).getData())) {
                // One emission per matching adapter entry, so a name present twice in the adapter
                // data is emitted twice.
                if (collect.equals(ele)) {
                    emitter.onNext(ele);
                }
            }
        }
    }

    @Override
    public final void accept(Object packageName) {
        String str = (String) packageName;
        // A null value is ignored, and no reload happens for it.
        if (str != null) {
            AeCollectManager.getInstance().delPackageName(str);
            FileCollectActivity fileCollectActivity = activity;
            fileCollectActivity.initData();
            FileCollectActivity.callCancelEdit(fileCollectActivity);
        }
    }
}
