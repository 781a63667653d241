/*
 * Provides a verification-code button as a TextView that counts down in whole seconds. It switches
 * among three rounded backgrounds: unavailable, available and ticking. init reads colours, corner
 * radius and the countdown length from XML attributes. start runs an RxJava interval on an io
 * thread, delivers each remaining second on the main thread, keeps the view disabled while ticking
 * and calls back the listener. resetBtn restores the idle look and disposes the subscription; it
 * runs on completion and on error, while cancle only disposes. Detaching from the window cancels
 * the countdown and records the detach time for the current mobile number through SmsUtils.
 */
package com.welnonia.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.welnonia.R;
import com.welnonia.app.utils.SmsUtils;
import com.welnonia.app.utils.ToastUtils;
import com.welnonia.app.utils.UIHelper;
import com.welnonia.app.utils.UserUtils;
import com.welnonia.mvp.common.util.StringUtil;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 倒计时控件
 */
public class CountDownView extends AppCompatTextView {
    /**
     * Resolved once when the class loads, and used when the XML attribute is absent.
     */
    private static final int DEF_TEXT_COLOR = UIHelper.getColor(R.color.color_ff9d00);
    private static final int DEF_TEXT_TICK_COLOR = UIHelper.getColor(R.color.color_999999);
    private int defaultTextColor;
    /**
     * When set, resetBtn checks its text to choose between the available and unavailable
     * backgrounds.
     */
    private BankEditText editText;
    private int tickTextColor;
    /**
     * start treats this as a count of seconds. The default is IDENTIFYING_CODE_COUNTDOWN, so 60
     * seconds.
     */
    private int countdownTimeMill;
    private GradientDrawable unableBackgroundDrawable;
    private GradientDrawable enableBackgroundDrawable;
    private GradientDrawable tickBackgroundDrawable;

    /**
     * Holds the active countdown subscription so that resetBtn, cancle and onDetachedFromWindow
     * can stop it.
     */
    private Disposable disposable;
    private boolean isTick;


    //设置发送验证码时间
    public static final int IDENTIFYING_CODE_COUNTDOWN = 60;

    public interface OnCountDownListener {
        void onTick(long seconds);

        void onFinish();
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CountDownView(Context context) {
        super(context);
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        // attrs is null when the single-argument constructor is used, and every value then takes
        // its default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CountDownView);
        defaultTextColor = typedArray.getColor(R.styleable.CountDownView_cdv_defaultTextColor, DEF_TEXT_COLOR);
        setTextColor(defaultTextColor);
        tickTextColor = typedArray.getColor(R.styleable.CountDownView_cdv_tickTextColor, DEF_TEXT_TICK_COLOR);
        countdownTimeMill = typedArray.getInt(R.styleable.CountDownView_cdv_countdownTime, IDENTIFYING_CODE_COUNTDOWN);

        int tickBackgroundColor = typedArray.getColor(R.styleable.CountDownView_cdv_tickBackgroundColor, Color.parseColor("#FFEDA3"));
        int unableBackgroundColor = typedArray.getColor(R.styleable.CountDownView_cdv_unableBackgroundColor, Color.WHITE);
        int enableBackgroundColor = typedArray.getColor(R.styleable.CountDownView_cdv_enableBackgroundColor, Color.WHITE);
        float cdRadian = typedArray.getDimension(R.styleable.CountDownView_cdv_radian, 0);
        unableBackgroundDrawable = new GradientDrawable();
        unableBackgroundDrawable.setCornerRadius(cdRadian);
        unableBackgroundDrawable.setColor(unableBackgroundColor);
        // The view starts with the unavailable background. enableBackgroundDrawable only appears
        // through resetBtn.
        setBackground(unableBackgroundDrawable);
        enableBackgroundDrawable = new GradientDrawable();
        enableBackgroundDrawable.setCornerRadius(cdRadian);
        enableBackgroundDrawable.setColor(enableBackgroundColor);
        tickBackgroundDrawable = new GradientDrawable();
        tickBackgroundDrawable.setColor(tickBackgroundColor);
        tickBackgroundDrawable.setCornerRadius(cdRadian);
        // Recycling returns the TypedArray, so every attribute read must come before this line.
        typedArray.recycle();

    }

    /**
     * 开始倒计时,时间为默认倒计时时间
     *
     * @param listener
     */
    public final synchronized void start(final OnCountDownListener listener) {
        start(countdownTimeMill, listener);

    }

    /**
     * 开始倒计时
     *
     * @param countdownTimeMillis 倒计时时间
     * @param listener
     */
    public final synchronized void start(final long countdownTimeMillis, final OnCountDownListener listener) {
        // interval emits 0, 1, 2, ... once a second, starting at once. take(n + 1) and the map
        // turn these into n, n-1, ..., 0. A count of 60 therefore shows 61 values over about 60
        // seconds before completing.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(countdownTimeMillis + 1).map(new io.reactivex.functions.Function<Long, Long>() {
            @Override
            public Long apply(Long aLong) throws Exception {
                return countdownTimeMillis - aLong;
            }
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe(new io.reactivex.functions.Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Disables the view as soon as the subscription starts, before the first
                        // tick reaches the main thread.
                        setEnabled(false);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps the handle so that later calls can dispose the timer.
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        isTick = true;
                        // Formats the remaining seconds with a string resource. Each tick
                        // reapplies the ticking background, colour and disabled state.
                        setText(String.format(UIHelper.getString(R.string.str_format_countdown_time), aLong));
                        setBackground(tickBackgroundDrawable);
                        setEnabled(false);
                        setTextColor(tickTextColor);
                        if (listener != null) {
                            listener.onTick(aLong);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.toast("获取验证码出错!");
                        // An error restores the idle button so the user can try again.
                        resetBtn();

                    }

                    @Override
                    public void onComplete() {
                        // resetBtn sets "获取验证码", and the next line replaces it with "重新发送" for the
                        // resend case.
                        resetBtn();
                        setText("重新发送");
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }
                });

    }

    /**
     * Restores text, colour and clickability. It picks the available background only when editText
     * holds a valid phone number, and the unavailable one otherwise or when there is no editText.
     * Disposing here stops a countdown that is still running.
     */
    public void resetBtn() {
        isTick = false;
        setEnabled(true);
        setClickable(true);
        setText("获取验证码");
        setTextColor(defaultTextColor);
        if (editText != null) {
            if (StringUtil.isPhone(editText.getTrimmedString())) {
                setBackground(enableBackgroundDrawable);
            } else {
                setBackground(unableBackgroundDrawable);
            }
        } else {
            setBackground(unableBackgroundDrawable);
        }
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * 取消倒计时
     */
    public final synchronized void cancle() {
        // Stops the ticks without restoring the idle look, unlike resetBtn.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer so it no longer updates a detached view. The next step stores the
        // current time against the user's mobile number through SmsUtils.
        cancle();
        // 保存短信验证码时间
        SmsUtils.saveSmsCount(UserUtils.getMobile(), System.currentTimeMillis());
        Logger.e("onDetachedFromWindow");
    }

}
