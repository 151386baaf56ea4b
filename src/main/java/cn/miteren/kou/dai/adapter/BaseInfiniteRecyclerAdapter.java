/*
 * Shows a tree as a flat, expandable list held in one LinkedList of BaseInfiniteBean nodes.
 * Tapping a node with children either inserts those children right after it or removes them and
 * any expanded descendants. Subclasses supply the view holders, the binding and the initial data.
 * getItemCount loads the data lazily whenever the list is null or empty.
 */
package cn.miteren.kou.dai.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.miteren.kou.dai.base.BaseInfiniteBean;

import java.util.LinkedList;
import java.util.List;

public abstract class BaseInfiniteRecyclerAdapter<T, K extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<K> {
    /**
     * Flattened visible rows in display order; filled by getItemCount from getListData.
     */
    LinkedList<BaseInfiniteBean<T>> listData;
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        return getLayoutView(parent);
    }

    @Override
    public void onBindViewHolder(K holder, final int position) {
        // Taken from listData at bind time; position is final so the handler inserts children
        // after this row.
        final BaseInfiniteBean baseInfiniteBean = listData.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (baseInfiniteBean.getChildrenList() != null && baseInfiniteBean.getChildrenList().size()>0){
                    if (baseInfiniteBean.isSpread()){
                        folderListData(baseInfiniteBean.getChildrenList());
                        baseInfiniteBean.setSpread(false);
                    }else {
                        // Example: [A, B] with A having children a1, a2: a tap on A gives [A, a1,
                        // a2, B] and marks A spread.
                        listData.addAll(position+1,baseInfiniteBean.getChildrenList());
                        baseInfiniteBean.setSpread(true);
                    }
                    // Positions after the tapped row all shift, so every row is rebound.
                    BaseInfiniteRecyclerAdapter.this.notifyDataSetChanged();
                }
            }
        });
        bindViewHolder(holder,position,getCurrentPositionData(position));
    }

    // Collapses the given children and all their expanded descendants
    private void folderListData(List<BaseInfiniteBean<T>> childList){
        // Depth first: an expanded child's own descendants are removed before the child. Each
        // removal uses remove(Object), which drops the first equal element found in the list.
        for (BaseInfiniteBean<T> bean:childList){
            if (bean.isSpread()){
                folderListData(bean.getChildrenList());
            }
            bean.setSpread(false);
            listData.remove(bean);
        }
    }


    protected abstract K getLayoutView(ViewGroup parent);
    protected abstract void bindViewHolder(K holder, int position, BaseInfiniteBean<T> listData);
    protected abstract LinkedList<BaseInfiniteBean<T>> getListData();
    public BaseInfiniteBean<T> getCurrentPositionData(int position){
        return listData.get(position);
    }

    @Override
    public int getItemCount() {
        if (listData == null || listData.size()<=0){
            // Reloads from the subclass whenever the list is missing or empty. After resetData
            // clears it, the next count call fetches fresh data.
            listData = getListData();
        }
        return listData == null?0:listData.size();
    }

    /**
     * Clears in place; the reload happens on the next getItemCount call.
     */
    public void resetData(){
        if (listData != null){
            listData.clear();
        }
    }
}
