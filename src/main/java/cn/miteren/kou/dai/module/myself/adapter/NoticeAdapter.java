/*
 * Lists notices from a caller-supplied list of NoticBean.AppMessageList, showing each title with
 * an unread marker. It reports the id of a tapped notice to a NoticOnClick listener. setNoticeData
 * stores the list reference and does not notify the RecyclerView itself.
 */
package cn.miteren.kou.dai.module.myself.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.bean.NoticBean;
import cn.miteren.kou.dai.utils.UIUtils;

import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<NoticBean.AppMessageList> noticeList;
    NoticOnClick noticOnClick;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single row type. It is inflated with the parent for layout params but is not
        // attached.
        return new ItemViewHolder(LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_tongzhi, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ItemViewHolder holder1 = (ItemViewHolder) holder;
        holder1.tv_Notice.setText(noticeList.get(position).title);

        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (noticOnClick != null) {
                    // The position captured at bind time selects the entry, so the id reported is
                    // the one at that index of the list at tap time. Nothing happens while no
                    // listener is set.
                    noticOnClick.setNotic(noticeList.get(position).id);
                }
            }
        });

        // isRead above 0 hides the marker with INVISIBLE, which keeps its layout space. A value of
        // 0 or below shows it.
        if (noticeList.get(position).isRead > 0) {
            holder1.itemNoticeImage.setVisibility(View.INVISIBLE);
        } else {
            holder1.itemNoticeImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows, so no row binds before setNoticeData supplies
        // entries.
        return noticeList != null && noticeList.size() > 0 ? noticeList.size() : 0;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_notice_name)
        TextView tv_Notice;
        @BindView(R.id.item_notice_image)
        ImageView itemNoticeImage;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setNoticeData(List<NoticBean.AppMessageList> noticeList) {
        this.noticeList = noticeList;
    }

    public void onClickNotic(NoticOnClick noticOnClick) {
        this.noticOnClick = noticOnClick;
    }


    public interface NoticOnClick {
        void setNotic(String id);
    }
}
