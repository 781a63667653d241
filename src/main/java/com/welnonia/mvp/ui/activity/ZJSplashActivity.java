/*
 * Splash screen. It reads the saved city and district, asks the presenter for ad info, and counts
 * down with Handler message 17, one tick per second. At the third-to-last second it either shows a
 * ready ad image with a skip button and restarts the count at 5, or moves on at once. The next
 * screen is the city picker when no district id is stored, and the main screen otherwise; fromtype
 * and pushdata are forwarded either way. The ad image is downloaded through Retrofit into the
 * app's external files directory. Its url and path are saved, so a later launch with the same url
 * decodes the saved file instead of downloading again.
 */
package com.welnonia.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnonia.R;
import com.welnonia.app.config.Contants;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.di.component.DaggerZJSplashComponent;
import com.welnonia.di.module.ZJSplashModule;
import com.welnonia.mvp.contract.ZJSplashContract;
import com.welnonia.mvp.model.api.service.BirdApiService;
import com.welnonia.mvp.presenter.ZJSplashPresenter;
import com.welnonia.mvp.ui.widget.LoadingDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ZJSplashActivity extends BaseActivity<ZJSplashPresenter> implements ZJSplashContract.View {
    @BindView(R.id.img_advert)
    ImageView imgAdvert;
    @BindView(R.id.btn_jump)
    Button btnJump;

    LoadingDialog loadingDialog = null;

    /**
     * Example: ticks at 1s and 2s bring the count to 3. With an ad ready, it resets to 5 and five
     * more ticks reach 0, about 7 seconds in all. Without an ad, the splash leaves after 2
     * seconds.
     */
    int timeCount = 5;
    /**
     * handleMessage reads this after each tick, so setting it false stops the next tick from being
     * scheduled.
     */
    boolean continueCount = true;//控制是否继续计数
    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, the main
     * thread, so ticks run on the same thread as the download's result callback.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            countNum();
            if (continueCount) {
                handler.sendEmptyMessageDelayed(17, 1000L);
            }
        }
    };
    /**
     * The download callback or a cache hit sets this; it stays null if neither has finished by the
     * decision tick.
     */
    private Bitmap adBitmap;
    private Disposable adImgDisposable;
    /**
     * Once true, each tick only updates the skip button text until the count reaches 0.
     */
    private boolean hasAdImg = false;
    String fromtype = null;
    String pushdata = null;
    private String districtid;

    /**
     * Each call first decrements the count; the decision at 3 happens at most once, because
     * hasAdImg flips or navigation stops the ticks.
     */
    private void countNum() {
        timeCount--;
        if (!hasAdImg) {
            // An ad that arrives after this tick is never shown, because the no-ad branch has
            // already left the screen.
            if (timeCount == 3) {
                if (adBitmap != null) {//此时有广告页，将当前的计数改为5并重新计数
                    timeCount = 5;
                    btnJump.setVisibility(View.VISIBLE);
                    imgAdvert.setImageBitmap(adBitmap);
                    hasAdImg = true;
                } else {//此时没有广告页，走仍然的流程
                    continueCount = false;
                    toNextActivity();
                }
            }
        } else {//修改当前button的显示文字
            if (btnJump != null)
                btnJump.setText(timeCount + "s" + "跳过");
        }
        // After the no-ad branch the count is still 3, so it only reaches 0 in the ad path, five
        // ticks after the reset.
        if (timeCount == 0) {
            continueCount = false;
            toNextActivity();
        }

    }

    private void toNextActivity() {
        // A null or empty saved district sends the user to the city picker first.
        if (TextUtils.isEmpty(districtid)) {
            Intent intent = new Intent();
            intent.setClass(getThis(), ZJSelectorCityActivity.class);
            intent.putExtra("pushdata", pushdata);
            intent.putExtra("fromtype", fromtype);
            startActivity(intent);
            // Finishing means Back from the next screen does not return to the splash.
            killMyself();
        } else {
            Intent intent = new Intent();
            intent.setClass(getThis(), ZJMainActivity.class);
            intent.putExtra("pushdata", pushdata);
            intent.putExtra("fromtype", fromtype);
            startActivity(intent);
            killMyself();
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component that supplies mPresenter, with this activity as the
        // contract's view.
        DaggerZJSplashComponent
                .builder()
                .appComponent(appComponent)
                .zJSplashModule(new ZJSplashModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_zjsplash;
    }

    @Override
    public void initData() {
        fromtype = getIntent().getStringExtra("fromtype");
        pushdata = getIntent().getStringExtra("pushdata");

        SecureSharedPreferences.getString("cityid", "");
        // The district id alone decides which screen toNextActivity opens.
        districtid = SecureSharedPreferences.getString("districtid", "");
        // The static names are filled from preferences so later screens see the saved selection.
        Contants.SELECT_CITY_NAME = SecureSharedPreferences.getString("cityname", "");
        Contants.SELECT_DISTRICT_NAME = SecureSharedPreferences.getString("districtname", "");

        // The ad request goes out before the first tick; its answer arrives through
        // getAdImgInfoSuccess.
        reqZJAdBeanMethod();
        btnJump.setVisibility(View.GONE);
        // The first tick fires after one second, and each tick schedules the next while
        // continueCount holds.
        handler.sendEmptyMessageDelayed(17, 1000L);
    }

    @OnClick({R.id.btn_jump})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_jump:
                // Both the flag and the pending message are cleared, so no later tick can navigate
                // a second time.
                continueCount = false;
                handler.removeMessages(17);
                toNextActivity();
                break;
        }
    }

    private void reqZJAdBeanMethod() {
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("app", "howner");
        Bundle bundle = new Bundle();
        mPresenter.requestZJAdBeanMethod(bundle, requestBody);
    }

    private void requestAdImg(final String imgPath) {
        // A cache hit happens when the url equals the last saved one. Then the saved file is
        // decoded with no network request, and decodeFile yields null if that file cannot be
        // decoded, which leaves the splash with no ad.
        if (imgPath.equals(SecureSharedPreferences.getString("adPictureUrl"))) {//说明是已有广告
            adBitmap = BitmapFactory.decodeFile(SecureSharedPreferences.getString("adPictureAddress"));
            return;
        }
        // A separate Retrofit instance with the RxJava 2 call adapter and the Gson converter is
        // built just for the image download.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://apiv2.example")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        BirdApiService retrofitApi = retrofit.create(BirdApiService.class);

        // The download and the map run on a new thread: the body is written to disk, then decoded
        // from the file.
        Observable<Bitmap> adImageObservable = retrofitApi.getAdImg(imgPath).subscribeOn(Schedulers.newThread()).map(new Function<ResponseBody, Bitmap>() {
            @Override
            public Bitmap apply(@NonNull ResponseBody body) throws Exception {
                // The file name is fixed, so each download overwrites the same file and at most
                // one ad image is kept.
                boolean writtenToDisk = writeResponseBodyToDisk(body, "123.jpg", imgPath);
                if (writtenToDisk) {
                    return BitmapFactory.decodeFile(getExternalFilesDir(null) + File.separator + "123.jpg");
                }
                // RxJava 2 turns a null map result into an error, which goes to the empty error
                // consumer and leaves adBitmap unchanged.
                return null;
            }
        });
        // The result is delivered on the main thread, so adBitmap is assigned on the thread where
        // countNum reads it.
        adImgDisposable = adImageObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Bitmap>() {
            @Override
            public void accept(@NonNull Bitmap bitmap) throws Exception {
                adBitmap = bitmap;
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
            }
        });
    }

    /**
     * Returns true only after the whole body is copied and flushed. The saved path and url are
     * written only in that case, so a failed download does not record its url as cached.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body, String fileName, String fileUrl) {
        try {
            File adImageFile = new File(getExternalFilesDir(null) + File.separator + fileName);
            Log.d("debug", "文件的保存地址为：" + getExternalFilesDir(null) + File.separator + fileName);
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                // The body is copied in 4 KB chunks until read returns -1.
                byte[] fileReader = new byte[4096];
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(adImageFile);
                while (true) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                    fileSizeDownloaded += read;
                    // Example: 2048 of 8192 bytes logs 25.
                    Log.d("debug", "file download: " + fileSizeDownloaded * 100 / fileSize);
                    Log.d("debug", "file download: " + fileSizeDownloaded + " of " + fileSize);
                }
                outputStream.flush();
                SecureSharedPreferences.putString("adPictureAddress", getExternalFilesDir(null) + File.separator + fileName);//写入图片的保存地址
                SecureSharedPreferences.putString("adPictureUrl", fileUrl);//写入当前图片的网址
                return true;
            } catch (IOException e) {
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void showLoading() {
        // Each call creates a new dialog, and hideLoading dismisses only the most recent one.
        loadingDialog = new LoadingDialog(getThis());
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(@android.support.annotation.NonNull String message) {
        // A null message throws here, before the snackbar.
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@android.support.annotation.NonNull Class clazz) {
        Intent intent = new Intent(getThis(), clazz);
        UiUtils.startActivity(intent);
    }

    @Override
    public void launchActivity(@android.support.annotation.NonNull Class clazz, @android.support.annotation.NonNull Bundle bundle) {
        Intent intent = new Intent(getThis(), clazz);
        // The bundle is wrapped under the "bundle" extra, the same convention the settings screen
        // uses for WebViewActivity.
        intent.putExtra("bundle", bundle);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog.cancel();
                loadingDialog = null;
            }
        }
        if (handler != null) {
            // Removing pending ticks keeps navigation from running after the activity is
            // destroyed.
            handler.removeMessages(17);
        }
        if (adImgDisposable != null) {
            // Disposing drops the subscription, so the result callback does not fire after
            // destroy.
            adImgDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public Context getThis() {
        return this;
    }

    @Override
    public void getAdImgInfoSuccess(String imgPath) {
        // The presenter's success callback starts the image fetch, which can be a cache hit or a
        // download.
        requestAdImg(imgPath);
    }

    @Override
    public void getAdImgInfoFailed() {
    }

    /**
     * Sends an empty request map and an empty bundle to the presenter's splash request.
     */
    public void reqZJSplashBeanMethod() {
        Map<String, String> requestBody = new HashMap<>();
        Bundle bundle = new Bundle();
        mPresenter.requestZJSplashBeanMethod(bundle, requestBody);
    }

}
