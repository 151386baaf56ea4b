/*
 * Shows a live chat room as one header row with the lesson speaker's name, followed by one row per
 * message. Position 0 always maps to view type 1 and the title holder; every later position uses
 * the default type and reads messageList at position minus one. Messages are rendered as HTML
 * built from escaped names and text, with bracketed emoticon tokens swapped for inline drawables.
 */
package cn.miteren.kou.dai.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.bean.UserChatRoomMessageBean;
import cn.miteren.kou.dai.utils.UIUtils;

import java.util.List;

import javax.inject.Inject;

public class LiveTencentChatRoomRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference from setMessageList and must be set before the list is laid out, since
     * getItemCount reads its size.
     */
    private  List<UserChatRoomMessageBean> messageList;
    private String liveLessonName;

    @Inject
    public LiveTencentChatRoomRecyclerAdapter() {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new TeacherLiveChatRoomTitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teacher_live_chat_room_title, parent, false));
        } else {
            return new TeacherLiveChatRoomContentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teacher_live_chat_room, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TeacherLiveChatRoomTitleViewHolder) {
            TeacherLiveChatRoomTitleViewHolder titleViewHolder = (TeacherLiveChatRoomTitleViewHolder) holder;
            if (!TextUtils.isEmpty(liveLessonName)){
                // With no name set, the header keeps its existing text.
                titleViewHolder.lessonName.setText("主讲:  " + liveLessonName);
            }
        } else if (holder instanceof TeacherLiveChatRoomContentViewHolder) {
            TeacherLiveChatRoomContentViewHolder contentViewHolder = (TeacherLiveChatRoomContentViewHolder) holder;
            // Offset by one because position 0 is the header.
            UserChatRoomMessageBean messageBean = messageList.get(position - 1);
            // Re-enabled on every bind because announcement rows disable it and holders are
            // recycled.
            contentViewHolder.chatContent.setEnabled(true);
            // New params on each bind, so a centering or left-alignment rule from one message is
            // not carried onto the next message bound to this holder.
            RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            String html;
            // Level 3 messages are shown as plain text, greyed and centered, with no sender name.
            if (messageBean.level==3){//公告
                contentViewHolder.chatContent.setText(messageBean.content);
                //禁用
                contentViewHolder.chatContent.setEnabled(false);
                contentViewHolder.chatContent.setTextColor(UIUtils.getColor(R.color.textColor9));
                relativeLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);//设置居中
            }else {
                contentViewHolder.chatContent.setTextColor(UIUtils.getColor(R.color.textColor3));
                relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);//设置Textview在RelativeLayout左侧
                //转义用户输入，避免被当作HTML解析
                String safeName = messageBean.name == null ? null : TextUtils.htmlEncode(messageBean.name);
                String safeContent = messageBean.content == null ? null : TextUtils.htmlEncode(messageBean.content);
                // The user's own messages get one name color, level 1 senders another, and all
                // other senders a third.
                if (!TextUtils.isEmpty(messageBean.name)&&messageBean.name.equals(UIUtils.getUserName())){
                    html = "<font color=#FF6700>" + safeName + " : </font>";
                }else {
                    html = "<font color=#" + (messageBean.level==1? "FF5757" : "028BA2") + ">" + safeName + " : </font>";
                }
                html += safeContent;
                // The ImageGetter turns each img src back into a drawable resource id. Since user
                // text was escaped first, img tags come only from replaceFace, and every src is a
                // resource id in decimal.
                contentViewHolder.chatContent.setText(Html.fromHtml(replaceFace(html), new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        return UIUtils.getDrawable(Integer.parseInt(source));
                    }
                }, null));
            }
            //设置边距
            relativeLayoutParams.setMargins(UIUtils.dip2px(10), UIUtils.dip2px(3), UIUtils.dip2px(10), UIUtils.dip2px(3));
            //设置Padding
            contentViewHolder.chatContent.setPadding(UIUtils.dip2px(8), UIUtils.dip2px(4), UIUtils.dip2px(8), UIUtils.dip2px(4));
            //应用边距
            contentViewHolder.chatContent.setLayoutParams(relativeLayoutParams);
        }
    }

    // 表情文字替换为对应图片资源 id 的 img 标签
    private String replaceFace(String html) {
        // Runs on HTML that is already escaped; the bracket tokens hold no characters that
        // htmlEncode changes, so they still match. Example: a message containing [鲜花] becomes an
        // img tag whose src is the decimal id of R.drawable.rose_up.
        html = html.replaceAll("\\[鲜花\\]", "<img src='" + R.drawable.rose_up + "'>");
        html = html.replaceAll("\\[礼物\\]", "<img src='" + R.drawable.gif + "'>");
        html = html.replaceAll("\\[愤怒\\]", "<img src='" + R.drawable.angerly + "'>");
        html = html.replaceAll("\\[鄙视\\]", "<img src='" + R.drawable.bs + "'>");
        html = html.replaceAll("\\[伤心\\]", "<img src='" + R.drawable.cry + "'>");
        html = html.replaceAll("\\[再见\\]", "<img src='" + R.drawable.goodbye + "'>");
        html = html.replaceAll("\\[高兴\\]", "<img src='" + R.drawable.laugh + "'>");
        html = html.replaceAll("\\[流汗\\]", "<img src='" + R.drawable.lh + "'>");
        html = html.replaceAll("\\[无聊\\]", "<img src='" + R.drawable.nod + "'>");
        html = html.replaceAll("\\[疑问\\]", "<img src='" + R.drawable.question + "'>");
        html = html.replaceAll("\\[你好\\]", "<img src='" + R.drawable.smile + "'>");
        html = html.replaceAll("\\[反对\\]", "<img src='" + R.drawable.against + "'>");
        html = html.replaceAll("\\[赞同\\]", "<img src='" + R.drawable.agreed + "'>");
        html = html.replaceAll("\\[鼓掌\\]", "<img src='" + R.drawable.applaud + "'>");
        html = html.replaceAll("\\[太快了\\]", "<img src='" + R.drawable.quickly + "'>");
        html = html.replaceAll("\\[太慢了\\]", "<img src='" + R.drawable.slowly + "'>");
        html = html.replaceAll("\\[值得思考\\]", "<img src='" + R.drawable.think + "'>");
        html = html.replaceAll("\\[凋谢\\]", "<img src='" + R.drawable.rose_down + "'>");
        return html;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        }
        // Every other position uses the default type 0 and so gets a content holder.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // One extra row for the header; with an empty list only the header shows.
        return messageList.size() + 1;
    }

    public void setMessageList(List<UserChatRoomMessageBean> messageList) {
        this.messageList = messageList;
    }

    class TeacherLiveChatRoomContentViewHolder extends RecyclerView.ViewHolder {

        public TextView chatContent;

        public TeacherLiveChatRoomContentViewHolder(View itemView) {
            super(itemView);
            chatContent = (TextView) itemView.findViewById(R.id.chat_content);
        }
    }

    class TeacherLiveChatRoomTitleViewHolder extends RecyclerView.ViewHolder {

        public TextView lessonName;

        public TeacherLiveChatRoomTitleViewHolder(View itemView) {
            super(itemView);
            lessonName = (TextView) itemView.findViewById(R.id.item_live_chat_room_lesson_name);
        }
    }

    /**
     * Like setMessageList, this does not refresh the list by itself; the header shows the name
     * when it is next bound.
     */
    public void setLiveLessonName(String lessonName) {
        liveLessonName = lessonName;
    }

}
