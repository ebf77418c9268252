/*
 * Shows MessageBean items, held by the base adapter, in rows built from item_message. Each holder
 * shows the title, the content, a shortened send time and an unread marker. It also forwards a tap
 * on the whole row to the listener registered on the adapter, passing the row's position and bean.
 */
package com.ixvera.logistics.ui.message.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.logistics.R;
import com.ixvera.logistics.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.logistics.adapter.BaseRecyclerViewHolder;
import com.ixvera.logistics.ui.message.bean.MessageBean;

public class MessageAdapter extends AFinalRecyclerViewAdapter<MessageBean> {


    public MessageAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup viewGroup, int viewType) {
        // The parent is passed with attachToRoot false, so the row gets its layout parameters but
        // the RecyclerView attaches it itself.
        return new MessageViewHolder(mInflater.inflate(R.layout.item_message, viewGroup, false));
    }

    /**
     * The cast works because onCreateCustomerViewHolder above creates each holder as a
     * MessageViewHolder.
     */
    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder baseRecyclerViewHolder, int position) {
        ((MessageViewHolder) baseRecyclerViewHolder).setContent(position, getItem(position));
    }

    protected class MessageViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_unread)
        ImageView ivUnread;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public MessageViewHolder(View itemView) {
            super(itemView);
            // Fills the five annotated fields from this row's view.
            ButterKnife.bind(this, itemView);
        }

        private void setContent(int position, MessageBean mBean) {
            try {
                // The "" + concatenation turns a null title or content into the text "null"
                // instead of throwing.
                tvTitle.setText("" + mBean.getTitle());
                tvContent.setText("" + mBean.getContent());
                if (!StringUtils.isEmpty(mBean.getSendtime())) {
                    // Dashes become slashes and only the first 11 characters are kept. For
                    // example, "2020-05-06 12:30" becomes "2020/05/06 ", the date plus the space
                    // after it. A shorter value is shown whole.
                    tvTime.setText("" + mBean.getSendtime().replaceAll("-", "/").substring(0, Math.min(11, mBean.getSendtime().length())));
                } else {
                    tvTime.setText("");
                }
                // Only the exact string "0" shows the marker. Null or any other value hides it,
                // and INVISIBLE keeps its space in the layout.
                if ("0".equals(mBean.getIs_read())) {
                    ivUnread.setVisibility(View.VISIBLE);
                } else {
                    ivUnread.setVisibility(View.INVISIBLE);
                }

                // The listener is set again on every bind, so the position and bean it captures
                // belong to the item now in this reused row.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(v, position, mBean);


                        }

                    }

                });
            } catch (Exception e) {
                // Any exception while binding is only printed. The row keeps whatever text and
                // visibility were set before the failure.
                e.printStackTrace();
            }

        }


    }
}
