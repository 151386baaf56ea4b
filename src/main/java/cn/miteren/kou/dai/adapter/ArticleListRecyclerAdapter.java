/*
 * Shows a list of articles, each row with a thumbnail loaded from small_url and the article_title
 * as text. A tap on the whole row sends the article's small_title and article_content to an
 * OnArticleListClickListener. The list and the listener are both supplied from outside through
 * setters.
 */
package cn.miteren.kou.dai.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.bean.ArticleListData;
import cn.miteren.kou.dai.inter.OnArticleListClickListener;
import cn.miteren.kou.dai.utils.UIUtils;

import java.util.List;

public class ArticleListRecyclerAdapter extends RecyclerView.Adapter<ArticleListRecyclerAdapter.ArticleListRecyclerViewHolder> {
    private List<ArticleListData.CoreArticle> dataList;
    private OnArticleListClickListener listener;


    @Override
    public ArticleListRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ArticleListRecyclerViewHolder(UIUtils.layoutInflater(R.layout.item_article_list,parent));
    }

    @Override
    public void onBindViewHolder(ArticleListRecyclerViewHolder holder, int position) {
        // Captured as final so the row's click handler reports the data bound at this position.
        final ArticleListData.CoreArticle data = dataList.get(position);
        UIUtils.loadImage(holder.imageView,data.small_url);
        holder.titleTextView.setText(data.article_title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    // Passes small_title and the full article_content, not the article_title shown
                    // in the row.
                    listener.clickItem(data.small_title,data.article_content);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list means no rows.
        return dataList == null?0:dataList.size();
    }

    /**
     * Does not call notifyDataSetChanged; the new list appears on the next refresh.
     */
    public void setDataList(List<ArticleListData.CoreArticle> dataList){
        this.dataList = dataList;
    }

    /**
     * Looks up the two child views once per holder so binding does not search the layout again.
     */
    class ArticleListRecyclerViewHolder extends RecyclerView.ViewHolder{
        public TextView titleTextView;
        public ImageView imageView;

        public ArticleListRecyclerViewHolder(View itemView) {
            super(itemView);
            titleTextView = (TextView) itemView.findViewById(R.id.item_article_list_title);
            imageView = (ImageView) itemView.findViewById(R.id.item_article_list_image);
        }
    }

    public void setOnArticleListClickListener(OnArticleListClickListener listener){
        this.listener = listener;
    }
}
