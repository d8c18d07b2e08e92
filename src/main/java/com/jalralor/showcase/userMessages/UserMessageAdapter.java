/*
 * Feeds a RecyclerView with a list of direct messages, drawing each one as either a sent bubble or
 * a received bubble. getItemViewType passes each message's own type through, onCreateViewHolder
 * picks the layout and holder class from that type, and onBindViewHolder tells the two holders
 * apart by class to fill in the text and timestamp, plus the sender's profile photo for received
 * messages. The list is shared by reference with the caller and can be swapped wholesale through
 * updateMessages.
 */
package com.jalralor.showcase.userMessages;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalralor.showcase.R;
import com.jalralor.showcase.custom.ShowMessageProfileView;
import com.jalralor.showcase.notification.directMessages.DirectMessage;
import com.jalralor.showcase.utils.Formatter;
import com.jalralor.showcase.webservices.type.Image;

import java.util.ArrayList;

import org.apache.commons.text.StringEscapeUtils;

public class UserMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<DirectMessage> mUserMessages;
    Context mContext;

    /**
     * Compared against the value getMessageType returns; only 1 gets the sent layout, and every
     * other value, 2 or not, falls to the received layout.
     */
    int MESSAGE_SENT = 1;
    int MESSAGE_RECEIVED = 2;

    public UserMessageAdapter(Context context, ArrayList<DirectMessage> userMessages) {
        mContext = context;
        // The list is kept by reference, not copied, so edits the caller makes to it reach the
        // rows only after a notify call.
        mUserMessages = userMessages;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public int getItemViewType(int position) {
        return mUserMessages.get(position).getMessageType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == MESSAGE_SENT) {
            View contactView = inflater.inflate(R.layout.view_user_message_me, parent, false);
            return new MessageSentViewHolder(contactView);
        }
        else {
            View contactView = inflater.inflate(R.layout.view_user_message_recipient, parent, false);
            return new MessageReceivedViewHolder(contactView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        DirectMessage directMessage = mUserMessages.get(position);

        // onCreateViewHolder fixed the holder class from the view type, so this instanceof test
        // recovers the same sent/received split without reading the type again.
        if (viewHolder instanceof MessageSentViewHolder) {
            MessageSentViewHolder vh1 = (MessageSentViewHolder) viewHolder;

            String messageString = directMessage.getMessageString();

            // Doubled single quotes are collapsed first, so "it''s" becomes "it's"; unescapeJava
            // then turns Java escape sequences, such as a backslash followed by n, into the real
            // characters before display.
            if(messageString.contains("''")){
                messageString = messageString.replace("''", "'");
            }

            Log.d("tag",  messageString);

            vh1.textTv.setText(StringEscapeUtils.unescapeJava(messageString));
            String timestamp = Formatter.convertTimeStampToLocalTimeZone(directMessage.getMessageTime());
            vh1.timestampTv.setText(timestamp);
        }else if(viewHolder instanceof MessageReceivedViewHolder) {
            MessageReceivedViewHolder vh1 = (MessageReceivedViewHolder) viewHolder;

            String messageString = directMessage.getMessageString();

            if(messageString.contains("''")){
                messageString = messageString.replace("''", "'");
            }

            Log.d("tag",  messageString);
            vh1.textTv.setText(StringEscapeUtils.unescapeJava(messageString));

            // Only received rows show a photo; the string looked up by the message's parent key
            // goes straight to the profile view.
            String crmImage = Image.getInstance(mContext).getCrmImage(directMessage.getParentKey());
            vh1.otherUserProfileSMPv.setProfilePhoto(crmImage);

            String timestamp = Formatter.convertTimeStampToLocalTimeZone(directMessage.getMessageTime());
            vh1.timestampTv.setText(timestamp);
        }
    }

    @Override
    public int getItemCount() {
        return mUserMessages.size();
    }

    public void updateMessages(ArrayList<DirectMessage> messages) {

        // Replaces the whole list and redraws every row, because no finer-grained change
        // notification is given.
        mUserMessages = messages;
        notifyDataSetChanged();

    }

    class MessageSentViewHolder extends RecyclerView.ViewHolder {

        TextView timestampTv;
        TextView textTv;

        MessageSentViewHolder(View itemView) {
            super(itemView);
            textTv = itemView.findViewById(R.id.currentUserTextMessageTextField);
            timestampTv = itemView.findViewById(R.id.currentUserTimeStampTextView);
        }
    }

    class MessageReceivedViewHolder extends RecyclerView.ViewHolder {

        ShowMessageProfileView otherUserProfileSMPv;
        TextView textTv;
        TextView timestampTv;

        MessageReceivedViewHolder(View itemView) {
            super(itemView);
            otherUserProfileSMPv = itemView.findViewById(R.id.targetUserNameTextView);
            textTv = itemView.findViewById(R.id.targetUserMessageTextView);
            timestampTv = itemView.findViewById(R.id.targetUserTimeStamp);

        }
    }
}
