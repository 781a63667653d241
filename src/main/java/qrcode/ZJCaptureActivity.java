package qrcode;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the camera scanner screen: the camera is a device that is not here, so this screen
 * only says that scanning is unavailable and closes on Back.
 */
public class ZJCaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(Color.BLACK);
        text.setTextSize(16);
        text.setText("相机不可用，无法扫码");
        setContentView(text);
    }
}
