/*
 * An AppCompatImageView with the two standard constructors and no behaviour of its own. The
 * nine-photo grid creates one per photo.
 */
package photopicker.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 图片选择器里用来显示图片的 ImageView
 */
public class BGAImageView extends AppCompatImageView {

    public BGAImageView(Context context) {
        this(context, null);
    }

    public BGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
