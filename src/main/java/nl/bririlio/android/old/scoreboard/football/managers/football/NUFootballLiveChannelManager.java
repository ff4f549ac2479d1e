/*
 * Keeps one shared Faye push connection open while at least one channel has a listener, and hands
 * each incoming message to the listener registered for its channel. Subscribing the first channel
 * fetches candidate servers through the helper; onReceivedFayeServers picks one at random and
 * connectToServer opens the client, whose connected callback subscribes every registered channel.
 * The state moves from DISCONNECTED to CONNECTING to CONNECTED, and reset drops the client and
 * returns to DISCONNECTED. A delayed retry runnable and a connectivity broadcast receiver start
 * connecting again after failures, disconnects or network recovery while listeners remain.
 */
package nl.bririlio.android.old.scoreboard.football.managers.football;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import nl.bririlio.android.nusport.NUSportApplication;
import nl.bririlio.android.old.scoreboard.football.api.v2.fayeclient.FayeClient;
import nl.bririlio.android.old.scoreboard.football.api.v2.helper.APIHelper;
import nl.bririlio.android.old.scoreboard.football.api.v2.helper.football.FootballGetFayeServersHelper;
import nl.bririlio.android.old.scoreboard.football.api.v2.models.NUModelFootballFayeServer;
import nl.bririlio.android.old.scoreboard.football.api.v2.services.NUContentServiceBase;
import nl.bririlio.android.old.scoreboard.football.utils.NUUtil;

import org.json.JSONObject;

public class NUFootballLiveChannelManager implements FootballGetFayeServersHelper.FayeServersListener, NUContentServiceBase.ErrorListener {
	
	private static final String TAG="NSFootballLiveChannelManager";

    /**
     * Used to post listener callbacks for socket state and messages onto the main looper.
     */
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    /**
     * Holds one listener per channel; the keys are also the channels subscribed on every new
     * connection, and emptying the map tears the connection down.
     */
    private final Map<String, LiveChannelListener> listeners = new HashMap<>();
	private FayeClient fayeClient;
    private static NUFootballLiveChannelManager sharedInstance;

	private enum FayeConnectionState {
		DISCONNECTED,
        CONNECTING,
		CONNECTED,
	}
	/**
	 * Only DISCONNECTED lets connect() start a server fetch, so repeated calls while a fetch or
	 * connection is under way do nothing.
	 */
	private FayeConnectionState fayeConnectionState = FayeConnectionState.DISCONNECTED;


    public enum NetworkConnectionState {
        AVAILABLE,
        UNAVAILABLE,
    }
    /**
     * Starts as null, so the first connectivity broadcast always counts as a change.
     */
    private NetworkConnectionState networkConnectionState;


    /**
     * Mirrors whether fayeConnector is pending, so scheduleFayeConnector posts at most one copy at
     * a time.
     */
    private boolean fayeConnectorScheduled = false;
    private final Handler fayeConnectorHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs on the main looper after the scheduled delay and does nothing when offline, when a
     * connection is under way or up, or when no channel is registered.
     */
    private final Runnable fayeConnector = new Runnable() {
        @Override
        public void run() {
            Log.d(TAG, "fayeConnector.run  " + networkConnectionState + " " + fayeConnectionState);
            if (!NUUtil.isNetworkAvailable(NUSportApplication.getAppContext())) {
                return;
            }
            if (fayeConnectionState == FayeConnectionState.CONNECTED || fayeConnectionState == FayeConnectionState.CONNECTING) {
                return;
            }
            if (listeners.size() > 0) {
                connect();
                scheduleFayeConnector();
            }
        }
    };

    /**
     * Registers for connectivity broadcasts on the application context, so the network coming back
     * triggers connect() when channels are waiting.
     */
    public NUFootballLiveChannelManager() {
        BroadcastReceiver receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                NetworkConnectionState newState;
                if (NUUtil.isNetworkAvailable(NUSportApplication.getAppContext())) {
                    newState = NetworkConnectionState.AVAILABLE;
                } else {
                    newState = NetworkConnectionState.UNAVAILABLE;
                }
                Log.d(TAG, "BroadcastReceiver.onReceive " + newState);
                // Only a transition acts; repeated broadcasts with the same availability are
                // ignored.
                if (newState != networkConnectionState) {
                    networkConnectionState = newState;
                    if (networkConnectionState == NetworkConnectionState.AVAILABLE && !listeners.isEmpty()) {
                        connect();
                    }
                }
            }
        };

        NUSportApplication.getAppContext().registerReceiver(receiver,
                new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }
	
	
	public interface LiveChannelListener {
		void onReceivedDelta(String channel, JSONObject delta);
        void onSocketConnected();
        void onSocketDisconnected();
        void onServerUnavailable();
	}
	
	public boolean isSocketConnected() {
		return fayeConnectionState == FayeConnectionState.CONNECTED;
	}

    /**
     * The listener is detached before disconnecting so the dropped client no longer drives this
     * manager's state; any pending retry is also cancelled.
     */
    private void reset() {
        Log.d(TAG, "reset");
        if (null != this.fayeClient) {
            this.fayeClient.setFayeListener(null);
            fayeClient.disconnect();
            fayeClient.closeWebSocketConnection();
            fayeClient = null;
        }
        this.fayeConnectionState = FayeConnectionState.DISCONNECTED;
        unscheduleFayeConnector();
    }

    /**
     * State is set to CONNECTING before the request so calls arriving during the fetch are
     * ignored; the result comes back through onReceivedFayeServers or onContentServiceError, as
     * this manager is passed as both listeners.
     */
    private void connect() {
        Log.d(TAG,"Fetch candidate Faye Servers " + fayeConnectionState);
        if (fayeConnectionState != FayeConnectionState.CONNECTED && fayeConnectionState != FayeConnectionState.CONNECTING) {
            this.fayeConnectionState = FayeConnectionState.CONNECTING;
            FootballGetFayeServersHelper.getInstance(this, this).getFayeServers();
        }
    }

	/**
	 * Created on first call; the constructor registers the connectivity receiver at that point.
	 */
	public static NUFootballLiveChannelManager getInstance() {
		if (null == sharedInstance) {
			sharedInstance = new NUFootballLiveChannelManager();
		}
		return sharedInstance;
	}

    /**
     * Answers by channel alone; the listener argument is not compared.
     */
    public boolean isSubscribed(String channel, LiveChannelListener listener) {
        return this.listeners.containsKey(channel);
    }

	/**
	 * A channel can have only one listener, and a second subscribe for it throws. When
	 * disconnected this starts connecting and the channel is subscribed later by
	 * connectedToServer; while CONNECTING nothing more is needed for the same reason.
	 */
	public void subscribe(String channel, LiveChannelListener listener) {
        if (this.listeners.containsKey(channel)) {
            throw new IllegalArgumentException("Channel already registered: " + channel);
        }
        this.listeners.put(channel, listener);
        switch (fayeConnectionState) {
            case DISCONNECTED:
                connect();
                break;
            case CONNECTED:
                fayeClient.subscribe(channel);
                break;
            default: {}
        }
	}

	/**
	 * The listener argument is not used. Removing the last channel resets the connection and
	 * cancels retries.
	 */
	public void unsubscribe(String channel, LiveChannelListener listener) {
        this.listeners.remove(channel);
        if (null != fayeClient && fayeConnectionState == FayeConnectionState.CONNECTED) {
			fayeClient.unsubscribe(channel);
        }
        if (this.listeners.isEmpty()) {
            reset();
        }
	}
	
	/**
	 * Scheme, host and port of the chosen server fill the pattern, and /live is appended as the
	 * path.
	 */
	private void connectToServer(NUModelFootballFayeServer server) {
		final String connectString = String.format("%s://%s:%d/live",
            server.getScheme(), server.getHost(), server.getPort()
        );

        Log.d(TAG,"Connecting to Faye Server: " + connectString);
		fayeClient = new FayeClient(new Handler(Looper.getMainLooper()), URI.create(connectString));
		
		fayeClient.setFayeListener(new FayeClient.FayeListener() {

            @Override
            public void connectedToServer() {
                // A connect callback arriving in any state other than CONNECTING is treated as
                // stale and the client is torn down instead of adopted.
                if (fayeConnectionState != FayeConnectionState.CONNECTING) {
                    reset();
                    return;
                }
                Log.d(TAG,"Connected to Faye Server");
                fayeConnectionState = FayeConnectionState.CONNECTED;
                // Covers channels added while the connection was still being set up.
                for (String channel: listeners.keySet()) {
                    Log.d(TAG,"Subscribing to Faye Server: " + channel);
                    fayeClient.subscribe(channel);
                }
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        for (LiveChannelListener listener: listeners.values()) {
                            listener.onSocketConnected();
                        }
                    }
                });
                // The connection is up, so the pending retry is no longer needed.
                unscheduleFayeConnector();
            }

            @Override
            public void disconnectedFromServer() {
                Log.d(TAG,"disconnectedFromServer");
                // reset clears the scheduled flag, so the scheduleFayeConnector call below always
                // posts a new retry.
                reset();
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        for (LiveChannelListener listener: listeners.values()) {
                            listener.onSocketDisconnected();
                        }
                    }
                });
                scheduleFayeConnector();
            }

            @Override
            public void subscribedToChannel(String channel) {
                Log.d(TAG,"subscribedToChannel: " + channel);
            }

            @Override
            public void subscriptionFailedWithError(String error) {
                Log.e(TAG,"Failed to subscribe Faye channel: " + error);
            }


            @Override
            public void messageReceived(final String channel, final JSONObject jObject) {
                Log.d(TAG,"MessageReceived on channel " + channel + ": " + jObject);

                // Messages for channels no longer registered are dropped.
                if (!listeners.containsKey(channel)) {
                    return;
                }
                // The listener is captured now, so the posted callback still reaches it even if
                // the channel is unsubscribed before it runs.
                final LiveChannelListener listener = listeners.get(channel);
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onReceivedDelta(channel, jObject);
                    }
                });
            }
		});
		fayeClient.connectToServer(null);
	}


    @Override
    public void onContentServiceIgnored(APIHelper requestHandler, int statusCode) {
    }

    /**
     * A failed server fetch returns to DISCONNECTED and arms a retry 10 seconds later.
     */
    @Override
    public void onContentServiceError(APIHelper requestHandler, Throwable error, String errorResponse) {
        reset();
        scheduleFayeConnector();
    }

    @Override
    public void onReceivedFayeServers(Uri uri, List<NUModelFootballFayeServer> server, boolean debugMode) {
        // With no servers, listeners are told directly on the calling thread rather than through
        // the main handler, and a retry is armed.
        if (null == server || 0 == server.size()) {
            Log.e(TAG,"No Faye Servers available");
            reset();
            for (LiveChannelListener listener : listeners.values()) {
                listener.onServerUnavailable();
            }
            scheduleFayeConnector();
            return;
        }
        // Picks a uniform random index; with three servers nextInt(3) yields 0, 1 or 2.
        connectToServer(server.get(new Random().nextInt(server.size())));
    }


    /**
     * Delay is 10000 ms; the flag keeps a second call from queueing a duplicate.
     */
    private void scheduleFayeConnector() {
        if (fayeConnectorScheduled) {
            return;
        }
        fayeConnectorHandler.postDelayed(fayeConnector, 10000);
        fayeConnectorScheduled = true;
    }

    private void unscheduleFayeConnector() {
        fayeConnectorHandler.removeCallbacks(fayeConnector);
        fayeConnectorScheduled = false;
    }

}
