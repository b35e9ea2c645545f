/*
 * Lists messages that arrive as pipe-separated strings, with one row per entry in datas. Each bind
 * splits the string and fills the header, title, time and sender. It picks one of two server icons
 * from the title and a background color from the read flag. A tap passes one field of the string
 * to a MessageClickCallback and turns the row white.
 */
package id.co.alrevia.sipoint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import id.co.alrevia.sipoint.R;

import java.util.ArrayList;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {

    private Context mContext;
    /**
     * The toString of each element must give at least six fields separated by "|": header, title,
     * time, sender, the value sent on click, and the flag that picks the background color.
     */
    private ArrayList<Object> datas;
    private MessageClickCallback messageClickCallback;

    public MessageAdapter(Context mContext, ArrayList<Object> datas) {
        this.mContext = mContext;
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setOnMessageClick(MessageClickCallback messageClickCallback) {
        this.messageClickCallback = messageClickCallback;
    }

    @Override
    public MessageAdapter.MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageAdapter.MessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.message_rv_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MessageAdapter.MessageViewHolder holder, int position) {
        // For example, "H|T|10:00|S|42|1" splits into six fields, so header H, title T, time
        // 10:00, sender S, callback value 42 and flag 1. Fewer than six fields throws
        // ArrayIndexOutOfBoundsException when a missing index is read.
        final String[] split = datas.get(position).toString().split("\\|");
        // Only the exact title "Tiket deposit Hangus" loads the topup_hangus icon. Every other
        // title gets topup_sukses. Both paths are added to the server_url string resource, and the
        // loading drawable shows until the image arrives.
        if (split[1].equals("Tiket deposit Hangus")) {
            Picasso.get().load(mContext.getString(R.string.server_url) + "icon_android/topup_hangus.png")
                    .placeholder(R.drawable.ic_loading)
                    .into(holder.messageIcon);
        } else {
            Picasso.get().load(mContext.getString(R.string.server_url) + "icon_android/topup_sukses.png")
                    .placeholder(R.drawable.ic_loading)
                    .into(holder.messageIcon);
        }
        holder.header.setText(split[0]);
        holder.title.setText(split[1]);
        holder.time.setText(split[2]);
        // The sender field is prefixed with the localized sender string resource.
        holder.from.setText(holder.itemView.getContext().getResources().getString(R.string.sender) + split[3]);
        // A flag of exactly "1" gives light gray. Any other value gives white.
        if (split[5].equals("1")) {
            holder.constraintLayout.setBackgroundColor(mContext.getResources().getColor(R.color.colorLightGray));
        } else {
            holder.constraintLayout.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click handler uses the split array from this binding. It sets only the
                // view's background to white and leaves datas unchanged, so the next bind of this
                // position uses flag split[5] again.
                messageClickCallback.onItemCLicked(split[4]);
                holder.constraintLayout.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class MessageViewHolder extends RecyclerView.ViewHolder {

        TextView header, title;
        TextView from;
        TextView time;
        TextView newMessage;
        ConstraintLayout constraintLayout;
        ImageView messageIcon;

        MessageViewHolder(View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.header);
            title = itemView.findViewById(R.id.title);
            from = itemView.findViewById(R.id.from);
            time = itemView.findViewById(R.id.time);
            constraintLayout = itemView.findViewById(R.id.constraint_notification);
            messageIcon = itemView.findViewById(R.id.message_icon);
        }
    }
}
