/*
 * Receives callbacks from the Mi push SDK and records the latest registration id, topic, alias,
 * account and accept-time window in fields. For each event it posts a readable status string to
 * the app's push handler. Command results are matched by command name and split on a zero result
 * code into success and failure strings, and unknown commands forward the SDK's reason. A clicked
 * notification also flags StoreFragment for reload and opens a screen chosen from the page field
 * of the JSON message content.
 */
package com.meltedex.seller.ui.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.meltedex.seller.MApp;
import com.meltedex.seller.R;
import com.meltedex.seller.older.store.detail.StoreDetailActivity;
import com.meltedex.seller.ui.activity.AgentDetailActivity;
import com.meltedex.seller.ui.activity.MainActivity;
import com.meltedex.seller.ui.activity.MsgActivity;
import com.meltedex.seller.ui.activity.PayWebActivity;
import com.meltedex.seller.ui.fragment.StoreFragment;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.torverio.utils.BUN;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MiPushReceiver extends PushMessageReceiver {
    /**
     * Hold the last values reported by the SDK callbacks; each later report overwrites the earlier
     * one.
     */
    private String regId;
    private String topic;
    private String alias;
    private String account;
    private String startTime;
    private String endTime;

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage cmdMessage) {
        Log.v("com.example.mipush", "onCommandResult is called. " + cmdMessage.toString());
        String command = cmdMessage.getCommand();
        List<String> arguments = cmdMessage.getCommandArguments();
        // Arguments are read defensively: a null or short list yields null for that slot, so a
        // command with one argument leaves cmdArg2 null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        String log;
        if ("register".equals(command)) {
            // A result code of 0 means success. Any other value selects the failure string, which
            // embeds the SDK's reason for every command except register.
            if (cmdMessage.getResultCode() == 0L) {
                // Registration keeps the first argument as regId, but the success message does not
                // include it.
                regId = cmdArg1;

                log = context.getString(R.string.register_success);
            } else {
                log = context.getString(R.string.register_fail);
            }
        } else if ("set-alias".equals(command)) {
            if (cmdMessage.getResultCode() == 0L) {
                alias = cmdArg1;
                log = context.getString(R.string.set_alias_success, alias);
            } else {
                log = context.getString(R.string.set_alias_fail, cmdMessage.getReason());
            }
        } else if ("unset-alias".equals(command)) {
            if (cmdMessage.getResultCode() == 0L) {
                // On unset, the argument is still stored in alias, so the field then holds the
                // alias that was just removed.
                alias = cmdArg1;
                log = context.getString(R.string.unset_alias_success, alias);
            } else {
                log = context.getString(R.string.unset_alias_fail, cmdMessage.getReason());
            }
        } else if ("set-account".equals(command)) {
            if (cmdMessage.getResultCode() == 0L) {
                account = cmdArg1;
                log = context.getString(R.string.set_account_success, account);
            } else {
                log = context.getString(R.string.set_account_fail, cmdMessage.getReason());
            }
        } else if ("unset-account".equals(command)) {
            if (cmdMessage.getResultCode() == 0L) {
                account = cmdArg1;
                log = context.getString(R.string.unset_account_success, account);
            } else {
                log = context.getString(R.string.unset_account_fail, cmdMessage.getReason());
            }
        } else if ("subscribe-topic".equals(command)) {
            if (cmdMessage.getResultCode() == 0L) {
                topic = cmdArg1;
                log = context.getString(R.string.subscribe_topic_success, topic);
            } else {
                log = context.getString(R.string.subscribe_topic_fail, cmdMessage.getReason());
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (cmdMessage.getResultCode() == 0L) {
                topic = cmdArg1;
                log = context.getString(R.string.unsubscribe_topic_success, topic);
            } else {
                log = context.getString(R.string.unsubscribe_topic_fail, cmdMessage.getReason());
            }
        } else if ("accept-time".equals(command)) {
            // accept-time is the only command that uses two arguments, the start and end of the
            // window, and both are formatted into the message.
            if (cmdMessage.getResultCode() == 0L) {
                startTime = cmdArg1;
                endTime = cmdArg2;
                log = context.getString(R.string.set_accept_time_success, startTime, endTime);
            } else {
                log = context.getString(R.string.set_accept_time_fail, cmdMessage.getReason());
            }
        } else {
            // Unrecognised commands pass the SDK's reason through as the message text.
            log = cmdMessage.getReason();
        }
        // The text travels in obj of a pooled Message sent to the app-wide handler from MApp.
        Message msg = Message.obtain();
        msg.obj = log;
        MApp.getMipushHandler().sendMessage(msg);
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        Log.v("com.example.mipush", "onReceivePassThroughMessage is called. " + message.toString());
        String log = context.getString(R.string.recv_passthrough_message, message.getContent());
        // Topic takes precedence: the alias is recorded only when the message carries no topic.
        if (!TextUtils.isEmpty(message.getTopic())) {
            topic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            alias = message.getAlias();
        }
        Message msg = Message.obtain();
        msg.obj = log;
        MApp.getMipushHandler().sendMessage(msg);
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage cmdMessage) {
        Log.v("com.example.mipush", "onReceiveRegisterResult is called. " + cmdMessage.toString());
        String command = cmdMessage.getCommand();
        List<String> arguments = cmdMessage.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String log;
        // Repeats the register branch of onCommandResult, so regId is set whichever of the two
        // callbacks reports the registration.
        if ("register".equals(command)) {
            if (cmdMessage.getResultCode() == 0L) {
                regId = cmdArg1;
                log = context.getString(R.string.register_success);
            } else {
                log = context.getString(R.string.register_fail);
            }
        } else {
            log = cmdMessage.getReason();
        }
        Message msg = Message.obtain();
        msg.obj = log;
        MApp.getMipushHandler().sendMessage(msg);
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Log.v("com.example.mipush", "onNotificationMessageClicked is called. " + message.toString());
        String log = context.getString(R.string.click_notification_message, message.getContent());
        if (!TextUtils.isEmpty(message.getTopic())) {
            topic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            alias = message.getAlias();
        }

        // Raised on every click, before parsing, so it is set even when the content is not valid
        // JSON.
        StoreFragment.needReload = true;

        Message msg = Message.obtain();
        // When isNotified is false the handler still receives a message, but with obj left null.
        if (message.isNotified()) {
            msg.obj = log;
        }
        MApp.getMipushHandler().sendMessage(msg);

        JSONObject con = null;
        try {
            // Content must be a JSON object; otherwise the JSONException is caught below and no
            // screen opens.
            con = new JSONObject(message.getContent());
            String page = con.optString("page");
            if (!TextUtils.isEmpty(page)) {
                // Pages containing mydl// are in-app routes. Inside them the four cases are tested
                // in order, and a route matching none of them opens nothing.
                if (page.contains("mydl//")) {

                    // store/list opens MainActivity on tab 1, and agent/list below uses tab 4.
                    if (page.contains("store/list")) {
                        Intent msgIntent = new Intent(context, MainActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a
                        // receiver context, not from an activity.
                        msgIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        msgIntent.putExtras(new BUN().putInt("tab", 1).ok());
                        context.startActivity(msgIntent);
                    } else if (page.contains("agent/list")) {
                        Intent msgIntent = new Intent(context, MainActivity.class);
                        msgIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        msgIntent.putExtras(new BUN().putInt("tab", 4).ok());
                        context.startActivity(msgIntent);
                    } else if (page.contains("store") && !page.contains("list")) {
                        // The id runs from just after the last slash up to, but not including, the
                        // final character. For mydl//store/42# the last slash is at index 11 and
                        // the length is 15, so substring(12, 14) gives 42.
                        String storeId = page.substring(page.lastIndexOf("/") + 1, page.length() - 1);
                        Intent msgIntent = new Intent(context, StoreDetailActivity.class);
                        msgIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        msgIntent.putExtra("id", storeId);
                        context.startActivity(msgIntent);
                    } else if (page.contains("agent") && !page.contains("list")) {
                        // The id is extracted the same way as in the store case, but it goes into
                        // the agent_id extra through BUN rather than a plain id extra.
                        String agentId = page.substring(page.lastIndexOf("/") + 1, page.length() - 1);
                        Intent msgIntent = new Intent(context, AgentDetailActivity.class);
                        msgIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        msgIntent.putExtras(new BUN().putString("agent_id", agentId).ok());
                        context.startActivity(msgIntent);
                    }

                } else if (page.contains("http://") || page.contains("https://")) {
                    // Web intent
                    Intent webServiceIntent = new Intent(context, PayWebActivity.class);
                    webServiceIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    webServiceIntent.putExtras(new BUN().putString("url", page).ok());
                    context.startActivity(webServiceIntent);
                } else {
                    // Any other non-empty page falls back to MsgActivity, and so does an empty or
                    // missing page below.
                    Intent msgIntent = new Intent(context, MsgActivity.class);
                    msgIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(msgIntent);
                }
            } else {
                Intent msgIntent = new Intent(context, MsgActivity.class);
                msgIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(msgIntent);
            }
        } catch (JSONException e) {
            // A parsing failure is only printed; the reload flag and the handler message were
            // already sent.
            e.printStackTrace();
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        Log.v("com.example.mipush", "onNotificationMessageArrived is called. " + message.toString());
        String log = context.getString(R.string.arrive_notification_message, message.getContent());
        // Arrival records the topic or alias the same way a click does, but starts no activity.
        if (!TextUtils.isEmpty(message.getTopic())) {
            topic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            alias = message.getAlias();
        }
        Message msg = Message.obtain();
        msg.obj = log;
        MApp.getMipushHandler().sendMessage(msg);
    }

}
