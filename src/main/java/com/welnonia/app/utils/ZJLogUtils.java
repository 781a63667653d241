/*
 * Sends app events and error reports to the Umeng analytics agent, and posts log records to a
 * remote log endpoint through RetrofitUtils. Each analytics call is wrapped so its exceptions stay
 * inside this class. Each log call tags the record with a fixed app id, runs the request on a new
 * thread, and returns its Disposable so the caller can cancel it.
 */
package com.welnonia.app.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ZJLogUtils {
    static public final String KIBANA_LOG_APPLD = "20001";

    /**
     * The int id is sent as its decimal string, so 42 reports the event "42".
     */
    static public void  onEvent(Context context, int id){
        onEvent(context,String.valueOf(id));
    }

    static public void  onEvent(Context context, String id){

        try{
            MobclickAgent.onEvent(context,id);
        }catch (Exception e){
            e.getMessage();
        }

    }

    static public void  reportError(Context context, Throwable throwable){
        try{
            MobclickAgent.reportError(context,throwable);
        }catch (Exception e){
            e.getMessage();
        }

    }


    static public void  reportError(Context context, String error){

        try{
            MobclickAgent.reportError(context,error);
        }catch (Exception e){
            e.getMessage();
        }
    }

    static public Disposable log(String title, String message, Map<String,String> map){

        if(map==null){
            map = new HashMap<>();
        }
        // When a map is passed in, these keys are written into the caller's own map, so any
        // existing appid, title or message entries are overwritten.
        map.put("appid",KIBANA_LOG_APPLD);
        map.put("title",title);
        map.put("message",message);

        return  RetrofitUtils.newInstance().creat().log("http://api.example/serviceapi/log/write2",title,message,map)
                .subscribeOn(Schedulers.newThread())
                .subscribe(s->{

                },throwable -> {

                });

    }


    /**
     * message must not be null. Its getMessage() text, which may be null, becomes the record's
     * message.
     */
    static public Disposable log(String title, Throwable message,Map<String,String> map){

        return ZJLogUtils.log(title,message.getMessage(),map);

    }

}
