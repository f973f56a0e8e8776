/*
 * Routes local broadcasts to five event managers and lets callers attach a typed listener to each
 * one. registerReceiver collects the actions every manager declares into one filter and registers
 * a single receiver for them. Each matching broadcast is wrapped as a SocketEvent and handed to
 * all five managers in array order, and each manager decides for itself whether it applies.
 * getInstance supplies the one instance, and unregisterReceiver removes the same receiver object
 * that registerReceiver added.
 */
package com.pellatro.socket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pellatro.socket.common.EventsManager;
import com.pellatro.socket.common.SocketEvent;
import com.pellatro.socket.common.managers.ChatEventsManager;
import com.pellatro.socket.common.managers.CoreAnalyticsEventsManager;
import com.pellatro.socket.common.managers.CoreEventsManager;
import com.pellatro.socket.common.managers.QuestionsEventsManager;
import com.pellatro.socket.common.managers.UserQuestionsManager;
import com.pellatro.socket.listeners.ChatEventsListener;
import com.pellatro.socket.listeners.CoreAnalyticsEventsListener;
import com.pellatro.socket.listeners.CoreEventsListener;
import com.pellatro.socket.listeners.QuestionsEventListener;
import com.pellatro.socket.listeners.UserQuestionsListener;

public class SocketCore {

    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile SocketCore instance;

    private EventsManager[] managers;

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without an action are ignored. Every other one reaches every manager,
            // including managers that did not register that action.
            if (!TextUtils.isEmpty(intent.getAction())) {
                for (EventsManager m : managers) {
                    m.processEvent(new SocketEvent(intent.getAction(), intent.getExtras()));
                }
            }
        }
    };

    private SocketCore() {
        // Rejects a second construction, such as one made by reflection, once the instance exists.
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
        // Holds exactly one manager of each type, so each listener setter below reaches exactly
        // one manager.
        managers = new EventsManager[]{
                new CoreEventsManager(),
                new ChatEventsManager(),
                new QuestionsEventsManager(),
                new UserQuestionsManager(),
                new CoreAnalyticsEventsManager()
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

    /**
     * The filter is built from each manager's getActions at call time. The application context is
     * used so any caller reaches the same LocalBroadcastManager.
     */
    public void registerReceiver(Context context) {
        IntentFilter filter = new IntentFilter();
        for (EventsManager m : managers) {
            for (String filterAction : m.getActions()) {
                filter.addAction(filterAction);
            }
        }
        LocalBroadcastManager.getInstance(context.getApplicationContext()).registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(Context context) {
        LocalBroadcastManager.getInstance(context.getApplicationContext())
                .unregisterReceiver(receiver);
    }

    /**
     * Each setter scans the array and gives the listener to the manager of the matching type.
     */
    public void setChatEventsListener(ChatEventsListener listener) {
        for (EventsManager m : managers) {
            if (m instanceof ChatEventsManager) {
                m.setListener(listener);
            }
        }
    }

    public void setCoreAnalyticsEventsListener(CoreAnalyticsEventsListener listener) {
        for (EventsManager m : managers) {
            if (m instanceof CoreAnalyticsEventsManager) {
                m.setListener(listener);
            }
        }
    }

    public void setUserQuestionsListener(UserQuestionsListener listener) {
        for (EventsManager m : managers) {
            if (m instanceof UserQuestionsManager) {
                m.setListener(listener);
            }
        }
    }

    public void setQuestionsEventListener(QuestionsEventListener listener) {
        for (EventsManager m : managers) {
            if (m instanceof QuestionsEventsManager) {
                m.setListener(listener);
            }
        }
    }

    public void setCoreEventsListener(CoreEventsListener listener) {
        for (EventsManager m : managers) {
            if (m instanceof CoreEventsManager) {
                m.setListener(listener);
            }
        }
    }
}
