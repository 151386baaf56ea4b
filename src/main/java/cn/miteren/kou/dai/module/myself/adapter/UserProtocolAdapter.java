/*
 * Lists ProtocolBean entries by their deal title and hands the tapped bean to an
 * OnRecyclerViewItemClickListener. setProtocolData only stores the list reference and does not
 * notify the RecyclerView, so the shown rows change only after the caller triggers a refresh.
 */
package cn.miteren.kou.dai.module.myself.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.bean.ProtocolBean;
import cn.miteren.kou.dai.inter.OnRecyclerViewItemClickListener;
import cn.miteren.kou.dai.utils.UIUtils;

import java.util.List;

public class UserProtocolAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ProtocolBean> protocolData;
    private OnRecyclerViewItemClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is one row type. Its layout comes from UIUtils.inflate and is not inflated against
        // parent.
        return new UserProtocolHolder(UIUtils.inflate(R.layout.item_user_protocol));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        UserProtocolHolder holder1 = (UserProtocolHolder) holder;
        holder1.item_userprotocol_name.setText(protocolData.get(position).getDealtitle());
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The clicked view and the whole ProtocolBean at the bound position are passed
                    // to the listener. Nothing happens while no listener is set.
                    listener.onItemClick(v, protocolData.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 rows, so nothing binds before setProtocolData.
        return protocolData == null ? 0 : protocolData.size();
    }

    class UserProtocolHolder extends RecyclerView.ViewHolder {
        private TextView item_userprotocol_name;

        public UserProtocolHolder(View itemView) {
            super(itemView);
            // The title view is looked up once per holder with findViewById instead of
            // ButterKnife, so no binding class is involved.
            item_userprotocol_name = (TextView) itemView.findViewById(R.id.item_userprotocol_name);

        }
    }

    public void setProtocolData(List<ProtocolBean> protocolData) {
        this.protocolData = protocolData;
    }

    public void setOnRecycleViewClick(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }
}
