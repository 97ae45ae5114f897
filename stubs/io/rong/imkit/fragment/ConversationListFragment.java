// Stand-in for the Rong IM kit's ConversationListFragment (not served by any registry): the list of conversations kept in memory by RongIM.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the conversations whose type name is a query parameter of the URI, the latest first,
 * each with its name and last message; a tap opens the chat again.
 */
public class ConversationListFragment extends Fragment implements AdapterView.OnItemClickListener {

    private Uri uri;
    private final List<Message> shown = new ArrayList<Message>();
    private ArrayAdapter<String> adapter;

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIM im = RongIM.getInstance();
        shown.clear();
        adapter.clear();
        for (Message message : im.getLatestMessages()) {
            if (uri.getQueryParameter(message.getConversationType().getName()) != null) {
                shown.add(message);
                adapter.add(im.getName(message.getConversationType(), message.getTargetId()) + "\n"
                        + ConversationFragment.text(message.getContent()));
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Message message = shown.get(position);
        RongIM im = RongIM.getInstance();
        String title = im.getTitle(message.getConversationType(), message.getTargetId());
        if (title == null) {
            title = im.getName(message.getConversationType(), message.getTargetId());
        }
        if (message.getConversationType() == Conversation.ConversationType.GROUP) {
            im.startGroupChat(getActivity(), message.getTargetId(), title);
        } else {
            im.startPrivateChat(getActivity(), message.getTargetId(), title);
        }
    }
}
