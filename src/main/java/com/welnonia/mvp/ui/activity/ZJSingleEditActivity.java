/*
 * Edits a single line of text for another screen. The caller passes the "title" and "param"
 * extras. Saving returns the text in the "param" extra with RESULT_OK, while Cancel finishes
 * without setting a result, so the caller gets RESULT_CANCELED. Blank input is refused with a
 * snackbar, and the screen stays open.
 */
package com.welnonia.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnonia.R;
import com.welnonia.mvp.ui.util.HideSoftInputUtil;
import com.jess.arms.utils.UiUtils;
import com.umeng.analytics.MobclickAgent;

public class ZJSingleEditActivity extends Activity {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.img_delete)
    ImageView imgDelete;

    /**
     * The title is kept in a field because it also serves as the analytics page name; it is null
     * when the extra is absent.
     */
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zjsingle_edit);

        ButterKnife.bind(this);

        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        String param = intent.getStringExtra("param");
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(param)) {
            etContent.setText(param);
            // Puts the cursor after the prefilled text, so typing appends to it.
            etContent.setSelection(param.length());
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_save, R.id.img_delete})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_save:
                String query = etContent.getText().toString();
                // Whitespace-only input such as "   " trims to empty and is rejected, but accepted
                // text is returned untrimmed, so " ab " comes back with its spaces.
                if (TextUtils.isEmpty(query) || TextUtils.isEmpty(query.trim())) {
                    UiUtils.snackbarText("输入内容错误");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("param", query);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.img_delete:
                // Only clears the field; the screen stays open for new input.
                etContent.setText("");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The keyboard is hidden before super.onDestroy, while the view is still there to supply a
        // window token.
        HideSoftInputUtil.hideSoftInput(tvCancel);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(title); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(title);
        MobclickAgent.onPause(this);
    }
}
