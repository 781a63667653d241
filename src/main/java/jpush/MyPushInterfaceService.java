/*
 * Receives Umeng push messages, parses the JSON body into PushBean with Gson, and turns each one
 * into at most one custom notification. onMessage picks the tap target from the body's after_open
 * action and from whether the app is in the foreground. It then passes the prepared Intent, or
 * null, to showNotifacation, which builds and posts the notification. Any exception along the way,
 * such as bad JSON or a missing field, is caught and printed, so such a message shows nothing.
 */
package jpush;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import com.welnonia.R;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.mvp.ui.activity.WebViewActivity;
import com.welnonia.mvp.ui.activity.ZJSplashActivity;
import com.google.gson.Gson;
import com.jess.arms.base.MessageEvent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import imp.MyLifecycleHandler;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class MyPushInterfaceService extends UmengMessageService {


    @Override
    public void onMessage(Context context, Intent intent) {
        try {
            // The payload is parsed twice: once into a UMessage, used for click tracking at the
            // end, and once into PushBean, used for routing.
            String message = intent.getStringExtra("body");
            Log.e("message",message);
            UMessage UMessage_msg = new UMessage(new JSONObject(message));
            Gson gson = new Gson();
            PushBean pushBean = gson.fromJson(message, PushBean.class);
            if (pushBean == null) return;
            PushBody body = pushBean.getBody();
            if (body == null) return;
            // For go_url in the foreground, the notification opens WebViewActivity with the url
            // inside a "bundle" extra. In the background it opens the splash screen, passing the
            // url as pushdata and the WebViewActivity class name as fromtype. A null after_open
            // throws here and ends in the catch block.
            if (body.getAfter_open().equals("go_url")) {  //友盟的go_url跳转到自己应用的WebViewActivity
                if (MyLifecycleHandler.isApplicationInForeground()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", body.getUrl());
                    bundle.putString("fromtype", "pushurl");
                    bundle.putString("title", "详情");
                    Intent intent1 = new Intent(context, WebViewActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent1.putExtra("bundle", bundle);
                    showNotifacation(context, intent1, body);
                } else {
                    Intent intent1 = new Intent(context, ZJSplashActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent1.putExtra("pushdata", body.getUrl());
                    intent1.putExtra("fromtype", "com.welnonia.mvp.ui.activity.WebViewActivity");
                    showNotifacation(context, intent1, body);
                }

            } else if (body.getAfter_open().equals("go_activity")) {

                // For targets whose class name contains ZJConstructionDetailActivity, two
                // preference flags are set to 1 and an event with code 20 and message isShowBadge
                // is posted. This happens before any notification and whatever the foreground
                // state.
                if (!TextUtils.isEmpty(body.getActivity()) && body.getActivity().contains("ZJConstructionDetailActivity")) {
                    SecureSharedPreferences.putInt("orderChange", 1);
                    SecureSharedPreferences.putInt("orderChangeRg", 1);
                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.code = 20;
                    messageEvent.message = "isShowBadge";
                    EventBus.getDefault().post(messageEvent);
                }

                if (MyLifecycleHandler.isApplicationInForeground()) {
                    //前进程
                    Class cla = null;
                    // An unknown class name makes Class.forName throw, so the catch block runs and
                    // no notification is shown.
                    cla = Class.forName(body.getActivity());
                    if (cla == null) return;
                    String userid = SecureSharedPreferences.getString("userid");
                    // Without a stored userid the tap goes through the splash screen, with the
                    // target class name as fromtype. With a userid it opens the target directly,
                    // with pushdata inside the "bundle" extra.
                    if (TextUtils.isEmpty(userid)) {
                        Intent intent1 = new Intent(context, ZJSplashActivity.class);
                        intent1.putExtra("fromtype", body.getActivity());
                        if (pushBean.getExtra()!=null&&!TextUtils.isEmpty(pushBean.getExtra().getPushdata()))
                            intent1.putExtra("pushdata",pushBean.getExtra().getPushdata());
                        showNotifacation(context, intent1, body);
                    } else {
                        Bundle bundle = new Bundle();
                        if (pushBean.getExtra()!=null&&!TextUtils.isEmpty(pushBean.getExtra().getPushdata()))
                            bundle.putString("pushdata",pushBean.getExtra().getPushdata());
                        Intent intent1 = new Intent(context, cla);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent1.putExtra("bundle", bundle);
                        showNotifacation(context, intent1, body);
                    }
                } else {
                    // In the background the splash screen is the entry point, as it is for go_url.
                    Intent intent1 = new Intent(context, ZJSplashActivity.class);
                    intent1.putExtra("fromtype", body.getActivity());
                    if (pushBean.getExtra()!=null&&!TextUtils.isEmpty(pushBean.getExtra().getPushdata()))
                        intent1.putExtra("pushdata",pushBean.getExtra().getPushdata());
                    showNotifacation(context, intent1, body);
                }
            } else if (body.getAfter_open().equals("go_app")) {
                Intent intent1 = null;
                // go_app notifies only in the background; in the foreground nothing is shown.
                if (!MyLifecycleHandler.isApplicationInForeground()) {

                    intent1 = new Intent(context, ZJSplashActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    showNotifacation(context, intent1, body);
                }

            } else if (body.getAfter_open().equals("go_custom")) {
                //用户处理
            } else {  //取消执行任何动作
                // Unknown actions still show a notification, but with a null intent it has no tap
                // action.
                showNotifacation(context, null, body);
            }
            // isAppRunning is fixed at true, so every message that gets this far is reported as
            // clicked.
            boolean isAppRunning = true;
            if (isAppRunning) {
                UTrack.getInstance(getApplicationContext()).trackMsgClick(UMessage_msg);
            } else {
                UTrack.getInstance(getApplicationContext()).trackMsgDismissed(UMessage_msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets fields on the built Notification directly and shows the title and text in a custom
     * RemoteViews layout. Every notification uses id 103, so each new one replaces the one before.
     * Request code 0 with FLAG_UPDATE_CURRENT lets a new intent's extras replace those of an equal
     * earlier one. A null text throws on trim and ends in onMessage's catch block.
     */
    public void showNotifacation(Context context, Intent intent, PushBody msg) {
        NotificationManager mNotificationManager = (NotificationManager)
                getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

        builder.setAutoCancel(true);
        Notification mNotification = builder.build();
        mNotification.icon = R.drawable.zjic_launcher;
        mNotification.defaults |= Notification.DEFAULT_VIBRATE; //震动提醒
        mNotification.defaults |= Notification.DEFAULT_SOUND;   //声音提醒
        mNotification.tickerText = msg.getText();
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.activity_umeng_push);
        contentView.setImageViewResource(R.id.Umeng_view, R.drawable.zjic_launcher);
        contentView.setTextViewText(R.id.push_title, msg.getTitle());
        contentView.setTextViewText(R.id.push_content, msg.getText().trim());
        mNotification.contentView = contentView;

        if (intent != null) {
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            mNotification.contentIntent = contentIntent;
        }
        // This assignment replaces the whole flags field, leaving auto-cancel as the only flag.
        mNotification.flags = Notification.FLAG_AUTO_CANCEL;
        // 设置该Id
        mNotificationManager.notify(103, mNotification);
    }

}
