/*
 * Fans local broadcasts out to four event managers and routes typed listeners to them. A single
 * process-wide instance builds a CoreEventsManager, ChatEventsManager, QuestionsEventsManager and
 * UserQuestionsManager once. registerReceiver subscribes one receiver to the union of the actions
 * those managers report. Every matching intent is then wrapped in a SocketEvent and handed to each
 * manager in array order. The set…Listener methods pick the target manager by its type, so
 * listeners can be set before or after registration.
 */
package com.zalrodex.socket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalrodex.socket.common.EventsManager;
import com.zalrodex.socket.common.SocketEvent;
import com.zalrodex.socket.common.managers.ChatEventsManager;
import com.zalrodex.socket.common.managers.CoreEventsManager;
import com.zalrodex.socket.common.managers.QuestionsEventsManager;
import com.zalrodex.socket.common.managers.UserQuestionsManager;
import com.zalrodex.socket.listeners.ChatEventsListener;
import com.zalrodex.socket.listeners.CoreEventsListener;
import com.zalrodex.socket.listeners.QuestionsEventListener;
import com.zalrodex.socket.listeners.UserQuestionsListener;

public class SocketCore {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile SocketCore instance = null;

    /**
     * Fixed at construction, and both the intent filter and event dispatch iterate it, so a
     * manager added here is subscribed and fed with no other change.
     */
    private EventsManager[] eventsManagers;

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents without an action are dropped. Each manager gets its own SocketEvent built
            // from the same action and extras, so every manager sees every subscribed action, not
            // only the ones it listed.
            if (!TextUtils.isEmpty(intent.getAction())) {
                for (EventsManager eventsManager : eventsManagers) {
                    eventsManager.processEvent(new SocketEvent(intent.getAction(), intent.getExtras()));
                }
            }
        }
    };

    private SocketCore() {
        // Rejects a second construction, such as one made through reflection after the singleton
        // already exists.
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
        eventsManagers = new EventsManager[]{
                new CoreEventsManager(),
                new ChatEventsManager(),
                new QuestionsEventsManager(),
                new UserQuestionsManager()
        };
    }

    public static SocketCore getInstance() {
        if (instance == null) {
            synchronized (SocketCore.class) {
                if (instance == null) {
                    instance = new SocketCore();
                }
            }
        }
        return instance;
    }

    public void registerReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        for (EventsManager eventsManager : eventsManagers) {
            for (String actionName : eventsManager.getActions()) {
                intentFilter.addAction(actionName);
            }
        }
        // The application context is used so register and unregister reach the same
        // LocalBroadcastManager whichever Activity or Service passes its context.
        LocalBroadcastManager.getInstance(context.getApplicationContext())
                .registerReceiver(receiver, intentFilter);
    }

    public void setChatEventsListener(ChatEventsListener listener) {
        for (EventsManager eventsManager : eventsManagers) {
            // Matching by instanceof sets the listener on every manager of that type; with the
            // fixed array that is exactly one, and the other three setters work the same way.
            if (eventsManager instanceof ChatEventsManager) {
                eventsManager.setListener(listener);
            }
        }
    }

    public void setCoreEventsListener(CoreEventsListener listener) {
        for (EventsManager eventsManager : eventsManagers) {
            if (eventsManager instanceof CoreEventsManager) {
                eventsManager.setListener(listener);
            }
        }
    }

    public void setQuestionsEventListener(QuestionsEventListener listener) {
        for (EventsManager eventsManager : eventsManagers) {
            if (eventsManager instanceof QuestionsEventsManager) {
                eventsManager.setListener(listener);
            }
        }
    }

    public void setUserQuestionsListener(UserQuestionsListener listener) {
        for (EventsManager eventsManager : eventsManagers) {
            if (eventsManager instanceof UserQuestionsManager) {
                eventsManager.setListener(listener);
            }
        }
    }

    public void unregisterReceiver(Context context) {
        LocalBroadcastManager.getInstance(context.getApplicationContext()).unregisterReceiver(receiver);
    }
}
