/*
 * Shows article types as check boxes with single selection. The selected type's id is held in
 * currentCheckString. Each bind sets the checked state and text colour from that field. A tap
 * stores the tapped id, reports it to an OnArticleTypeClickListener and rebinds every row, so only
 * the new choice stays checked.
 */
package cn.miteren.kou.dai.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.bean.ArticleTypeData;
import cn.miteren.kou.dai.inter.OnArticleTypeClickListener;
import cn.miteren.kou.dai.utils.UIUtils;

import java.util.List;

public class ArticleTypeListRecyclerAdapter extends RecyclerView.Adapter<ArticleTypeListRecyclerAdapter.ArticleTypeListRecyclerViewHolder> {
    private List<ArticleTypeData> articleTypeList;
    private OnArticleTypeClickListener listener;
    /**
     * Holds the type_id of the selected row; it starts as an empty string.
     */
    private String currentCheckString = "";

    @Override
    public ArticleTypeListRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ArticleTypeListRecyclerViewHolder(UIUtils.layoutInflater(R.layout.item_article_type_list,parent));
    }

    @Override
    public void onBindViewHolder(ArticleTypeListRecyclerViewHolder holder, int position) {
        final ArticleTypeData typeData = articleTypeList.get(position);
        // Concatenation turns the name into text, showing "null" when type_name is null.
        holder.checkBox.setText(""+typeData.type_name);
        // Both branches set checked state and colour explicitly because holders are recycled and
        // could still carry another row's state. A null type_id never matches.
        if (currentCheckString!= null&&currentCheckString.equals(typeData.type_id)){
            holder.checkBox.setChecked(true);
            holder.checkBox.setTextColor(UIUtils.getColor(R.color.textColorWhite));
        }else {
            holder.checkBox.setChecked(false);
            holder.checkBox.setTextColor(UIUtils.getColor(R.color.textColor6));
        }
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before notifyDataSetChanged so the full rebind sees the new selection and
                // unchecks the old one.
                currentCheckString = typeData.type_id;
                if (listener != null){
                    listener.clickType(typeData.type_id);
                }
                // Rebinds all rows rather than the two changed ones.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return articleTypeList == null ? 0:articleTypeList.size();
    }

    /**
     * Does not notify; the list appears on the next refresh.
     */
    public void setDataList(List<ArticleTypeData> articleTypeList){
        this.articleTypeList = articleTypeList;
    }

    class ArticleTypeListRecyclerViewHolder extends RecyclerView.ViewHolder{
        public CheckBox checkBox;

        public ArticleTypeListRecyclerViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.item_article_type_list_check_box);
        }
    }

    public void setOnArticleTypeClickListener(OnArticleTypeClickListener listener){
        this.listener = listener;
    }
}
