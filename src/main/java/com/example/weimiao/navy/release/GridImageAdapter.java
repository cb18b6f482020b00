/*
 * Adapts the caller's LocalMedia list to a picture grid. getItemCount adds one slot for the add
 * tile while the list is below selectMax, and onBindViewHolder treats the slot at list.size() as
 * that tile. Deleting edits the very list object that setList received and redraws the grid. Taps
 * on the add tile, the delete mark and the pictures go to their three listeners.
 */
package com.example.weimiao.navy.release;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.common.utils.GlideUtil;
import com.example.weimiao.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked media with an add tile at the end while fewer than selectMax are picked. The
 * delete mark removes an entry from the caller's own list. A local file is shown as is; any other
 * path is an uploaded key, shown through the image host.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.Holder> {
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnDeletClickListener {
        void onDeletClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    private final Context context;
    private final onAddPicClickListener addListener;
    /**
     * Starts empty so counts work before setList is called. After that it is the caller's list
     * itself.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Neither setter refreshes the grid; a change shows on the next notify.
     */
    private int selectMax = 9;
    private OnDeletClickListener deletListener;
    private OnItemClickListener itemListener;

    public GridImageAdapter(Context context, onAddPicClickListener addListener) {
        this.context = context;
        this.addListener = addListener;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setOnDeletClickListener(OnDeletClickListener listener) {
        deletListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemListener = listener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, four pictures give five slots (the fifth is the add tile), and nine
        // pictures give nine slots with no tile.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Pictures take positions 0 to size-1, so only the extra slot has position list.size().
        boolean add = position == list.size();
        holder.tvAdd.setVisibility(add ? View.VISIBLE : View.GONE);
        holder.tvDel.setVisibility(add ? View.GONE : View.VISIBLE);
        if (add) {
            // A recycled holder may still show a picture, so the tile's image is cleared.
            holder.ivPic.setImageDrawable(null);
            holder.itemView.setOnClickListener(v -> addListener.onAddPicClick());
            return;
        }
        LocalMedia media = list.get(position);
        // Prefers the compressed file, then the cropped one, then the original path.
        String path = media.isCompressed() ? media.getCompressPath() : media.isCut() ? media.getCutPath() : media.getPath();
        // For example, /storage/... is loaded directly, while a key such as img/1.jpg goes through
        // loadImage.
        if (path.startsWith("/")) {
            GlideUtil.loadImageNoqn(holder.ivPic, path, context, 0);
        } else {
            GlideUtil.loadImage(holder.ivPic, path, context, 0);
        }
        holder.tvDel.setOnClickListener(v -> {
            // The position is read at tap time rather than at bind time, because earlier deletions
            // shift the entries. NO_POSITION means the holder is leaving the list.
            int at = holder.getAdapterPosition();
            if (at == RecyclerView.NO_POSITION) return;
            list.remove(at);
            // A full refresh also brings back the add tile once the list drops below selectMax.
            notifyDataSetChanged();
            if (deletListener != null) deletListener.onDeletClick();
        });
        holder.itemView.setOnClickListener(v -> {
            if (itemListener != null) itemListener.onItemClick(holder.getAdapterPosition(), v);
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView ivPic;
        final TextView tvAdd, tvDel;

        Holder(View view) {
            super(view);
            ivPic = view.findViewById(R.id.iv_pic);
            tvAdd = view.findViewById(R.id.tv_add);
            tvDel = view.findViewById(R.id.tv_del);
        }
    }
}
