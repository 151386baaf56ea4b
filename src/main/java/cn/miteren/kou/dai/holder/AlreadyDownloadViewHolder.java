/*
 * Holds the title text and delete icon of one downloaded-item list row. They are looked up once
 * when the holder is built, so binding reuses them instead of searching the row each time.
 */
package cn.miteren.kou.dai.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.miteren.kou.dai.R;

public class AlreadyDownloadViewHolder extends RecyclerView.ViewHolder {

    public TextView title;
    public ImageView deleteView;

    public AlreadyDownloadViewHolder(View itemView) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.item_already_download_title);
        deleteView = (ImageView) itemView.findViewById(R.id.item_already_download_delete);
    }
}
