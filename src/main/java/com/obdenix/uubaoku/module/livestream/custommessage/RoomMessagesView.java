package com.obdenix.uubaoku.module.livestream.custommessage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.obdenix.uubaoku.R;

/**
 * The live room's message list: one line per chat-room message ("name：text"), newest at the
 * bottom, kept scrolled to the end.
 */
public class RoomMessagesView extends ListView {
    private final ArrayAdapter<String> adapter;

    public RoomMessagesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new ArrayAdapter<>(context, R.layout.item_room_message);
        setAdapter(adapter);
        setTranscriptMode(TRANSCRIPT_MODE_ALWAYS_SCROLL);
    }

    public void addMessage(String name, String text) {
        adapter.add(name + "：" + text);
    }
}
