package com.pellatro.ui.chats.request;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pellatro.activity.BaseActivity;
import com.pellatro.databinding.ActivityChatRequestBinding;
import com.pellatro.socket.SocketService;
import com.pellatro.socket.model.socket.SocketAction;
import com.pellatro.util.ImageLoader;
import com.pellatro.util.IncomingCallManager;

/**
 * A client's request for a paid session, shown to the advisor (IncomingCallManager, action
 * "intent.chat.request"). Accept enters the room, whose chat screen the server's enterRoom opens;
 * decline tells the client (declineCall). The local "intent.chat.request.close" (the client
 * cancelled) closes it.
 */
public class ChatRequestActivity extends BaseActivity {

    private long userId;

    private final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityChatRequestBinding binding = ActivityChatRequestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        userId = getIntent().getLongExtra("intent.user.id", 0);
        binding.tvName.setText(getIntent().getStringExtra("intent.user.name"));
        ImageLoader.loadImage(binding.ivAvatar, getIntent().getStringExtra("intent.user.avatar"));
        binding.btnAccept.setClickListener(id -> accept());
        binding.btnClose.setClickListener(id -> decline());
        LocalBroadcastManager.getInstance(this).registerReceiver(closeReceiver, new IntentFilter("intent.chat.request.close"));
    }

    /** The request names only the client, so the room is entered by its opponent id. */
    private void accept() {
        SocketService.getInstance().sendEvent(SocketAction.ENTER_ROOM, (Object) null, userId);
        IncomingCallManager.INSTANCE.clearState();
        finish();
    }

    private void decline() {
        SocketService.getInstance().sendEvent(SocketAction.DECLINE_CALL, "", userId);
        IncomingCallManager.INSTANCE.callCancelled(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(closeReceiver);
        super.onDestroy();
    }
}
