/*
 * Fetches the current user's chats for the type given in the intent and shows one text row per
 * chat. tvEmpty stands in whenever the list has no rows.
 */
package com.galdador.ehealth.ui.more.chat;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TChatInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线咨询列表：extra type 为会话类型，ALL 为全部
 */
public class ChatListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_chat_list, "在线咨询");
        final ListView lvChat = (ListView) findViewById(R.id.lvChat);
        // The empty view also shows while the request is running, because no adapter is set until
        // onNext.
        lvChat.setEmptyView(findViewById(R.id.tvEmpty));
        AppApi.getInstance().getChatList(new LoadingSubscriber<List<TChatInfo>>(this) {
            @Override
            public void onNext(List<TChatInfo> chats) {
                List<String> rows = new ArrayList<>();
                for (TChatInfo chat : chats) {
                    // Each row is the title, two spaces, the time, a line break and then the
                    // content, e.g. "Diet  09:30\nLess salt".
                    rows.add(chat.getCHAT_TITLE() + "  " + chat.getCHAT_TIME() + "\n" + chat.getCHAT_CONTENT());
                }
                lvChat.setAdapter(new ArrayAdapter<>(ChatListActivity.this, R.layout.list_module_item, rows));
            }
        }, appContext.getUserInfo().getUSUS_KY(), getIntent().getStringExtra("type"));
    }
}
