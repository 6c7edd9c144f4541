/*
 * RecyclerView adapter over a caller-owned list of saved matches. A row's delete removes the match
 * from that shared list, saves the whole list again through SPUtil under its generic type, then
 * animates the row away.
 */
package n8;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import dfg.com.fty.R;

import java.util.List;

import o8.RecordItem;

import stark.common.basic.utils.SPUtil;

/**
 * Saved matches, newest last, over the caller's list. A row's delete removes that match from the
 * list and from the saved records.
 */
public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.Holder> {
    public ItemListener listener;
    private final List<RecordItem> list;
    private final Context context;

    public interface ItemListener {
    }

    public RecordAdapter(List<RecordItem> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_score_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        RecordItem item = list.get(position);
        // Team one reads name then score, and team two reads score then name; for example, "Lions
        // 3" and "2  Tigers".
        holder.teamOne.setText(item.teamOneName + "  " + item.teamOneScore);
        holder.teamTwo.setText(item.teamTwoScore + "  " + item.teamTwoName);
        holder.date.setText(item.date + "  " + item.time);
        holder.delete.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind, because earlier
            // deletions shift rows. NO_POSITION means the row is already leaving, so the click is
            // ignored.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            list.remove(pos);
            // The list is saved after the removal, so the stored records already exclude this
            // match.
            SPUtil.putObject(context, list, new TypeToken<List<RecordItem>>() {
            }.getType());
            notifyItemRemoved(pos);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView teamOne, teamTwo, date;
        final View delete;

        Holder(View view) {
            super(view);
            teamOne = view.findViewById(R.id.tvRecordTeamOne);
            teamTwo = view.findViewById(R.id.tvRecordTeamTwo);
            date = view.findViewById(R.id.tvRecordDate);
            delete = view.findViewById(R.id.tvRecordDelete);
        }
    }
}
