/*
 * Supplies one image view per drawable resource id for an AdapterView such as an emoticon grid.
 * Views are recycled through a holder stored in the view's tag. getItem returns null and getItemId
 * returns 0 for every position, so the position is the only way to identify an entry.
 */
package cn.miteren.kou.dai.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.utils.UIUtils;

public class FragmentChatEmoticonAdapter extends BaseAdapter {
    private int[] drawableList;

    @Override
    public int getCount() {
        // A null array means no items.
        return drawableList == null ? 0:drawableList.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view ;
        EmojHolder holder;
        // A fresh view is inflated only when there is none to reuse; otherwise the holder saved in
        // the tag gives the ImageView without searching the layout again.
        if (convertView==null) {
            holder = new EmojHolder();
            view = UIUtils.inflate(R.layout.fragment_chat_emoj);
            holder.imageView = (ImageView) view.findViewById(R.id.emojjj);
            view.setTag(holder);
        }else{
            view = convertView;
            holder = (EmojHolder) view.getTag();
        }
        // Overwritten on every call so a recycled view never keeps a previous position's image.
        holder.imageView.setImageResource(drawableList[position]);
        return view;
    }

    public void setDrawableList(int[] drawableList){
        this.drawableList = drawableList;
    }

    class EmojHolder{
        public ImageView imageView;
    }
}
