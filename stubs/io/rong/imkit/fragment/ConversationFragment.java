// Stand-in for the Rong IM kit's ConversationFragment (not served by any registry): the chat itself (messages and a text box), placed by the chat activity's layout.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;

/**
 * Shows the conversation named by the activity's rong://{package}/conversation/{type}?targetId=..
 * URI. A sent text is kept as the current user's message in that conversation.
 */
public class ConversationFragment extends Fragment implements View.OnClickListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    private Conversation.ConversationType type;
    private String targetId;
    private final List<Message> shown = new ArrayList<Message>();
    private ArrayAdapter<String> adapter;
    private EditText input;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri uri = getActivity().getIntent().getData();
        type = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        targetId = uri.getQueryParameter("targetId");

        Context context = getActivity();
        ListView list = new ListView(context);
        adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        list.setOnItemLongClickListener(this);
        input = new EditText(context);
        ImageButton send = new ImageButton(context);
        send.setImageResource(android.R.drawable.ic_menu_send);
        send.setOnClickListener(this);

        LinearLayout bar = new LinearLayout(context);
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(send);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(bar);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        showMessages();
    }

    /**
     * Each message becomes one plain text line, prefixed with the sender's name when it has a
     * sender; the Rong kit instead draws message bubbles with portraits, and this stub never calls
     * onUserPortraitClick or onUserPortraitLongClick.
     */
    private void showMessages() {
        RongIM im = RongIM.getInstance();
        shown.clear();
        shown.addAll(im.getMessages(type, targetId));
        adapter.clear();
        for (Message message : shown) {
            String line = text(message.getContent());
            if (message.getSenderUserId() != null) {
                line = im.getName(Conversation.ConversationType.PRIVATE, message.getSenderUserId()) + ": " + line;
            }
            adapter.add(line);
        }
    }

    @Override
    public void onClick(View v) {
        String text = input.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        input.setText("");
        // The text is only stored in memory through insertMessage and the list is redrawn; unlike
        // the Rong kit, nothing is sent to an IM server.
        RongIM.getInstance().insertMessage(type, targetId, RongIM.getCurrentUserId(), TextMessage.obtain(text), null);
        showMessages();
    }

    /**
     * The app's listener goes first; when it leaves a text alone, a web link in it goes to
     * onMessageLinkClick.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Message message = shown.get(position);
        RongIM.ConversationBehaviorListener listener = RongIM.getConversationBehaviorListener();
        if (listener == null || listener.onMessageClick(getActivity(), view, message)
                || !(message.getContent() instanceof TextMessage)) {
            return;
        }
        Matcher link = Patterns.WEB_URL.matcher(((TextMessage) message.getContent()).getContent());
        if (link.find()) {
            listener.onMessageLinkClick(getActivity(), link.group());
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        RongIM.ConversationBehaviorListener listener = RongIM.getConversationBehaviorListener();
        return listener != null && listener.onMessageLongClick(getActivity(), view, shown.get(position));
    }

    static String text(MessageContent content) {
        if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        }
        return ((InformationNotificationMessage) content).getMessage();
    }
}
